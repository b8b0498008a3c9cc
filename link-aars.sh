# Run by the build: puts the classes of the AARs in target/dependency on the class path and links
# their res with the app's through aapt into target/resources.ap_, compiling their R classes.
set -e
cd target
rm -rf gen && mkdir -p gen classes
res=() packages=()
for aar in dependency/*.aar; do
  dir=${aar%.aar}
  rm -rf $dir && mkdir $dir && (cd $dir && jar xf ../../$aar && cd ../../classes && jar xf ../$dir/classes.jar)
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml))
  # Debian's aapt reads neither <id> tags nor the API 31 attribute android:lStar.
  [ -d $dir/res/values ] && sed -i -e 's/<id name=/<item type="id" name=/' -e '/"android:lStar"/d' $dir/res/values/*.xml
  [ -d $dir/res ] && res+=(-S $dir/res)
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $(IFS=:; echo "${packages[*]}") \
  -J gen -F resources.ap_
rm gen/com/test/mycats/R.java
javac -d classes $(find gen -name R.java)
