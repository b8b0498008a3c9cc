package com.test.mycats;

/** Resource constants for the application. */
public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 2131034145;
    public static int white = 2131035057;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_background = 2131165331;
    public static int ic_launcher_foreground = 2131165332;
  }

  public static final class id {
    private id() {}

    public static int catTitle = 2131230830;
    public static int catWebView = 2131230831;
    public static int imgAbyssinian = 2131230953;
    public static int imgBengal = 2131230954;
    public static int imgBritish = 2131230955;
    public static int imgMaineCoon = 2131230956;
    public static int imgPersian = 2131230957;
    public static int imgRagdoll = 2131230958;
    public static int imgSiamese = 2131230959;
    public static int imgSphynx = 2131230960;
    public static int main = 2131230982;
  }

  public static final class layout {
    private layout() {}

    public static int activity_cat_viewer = 2131427356;
    public static int activity_main = 2131427357;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131558400;
    public static int ic_launcher_round = 2131558401;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131689500;
  }

  public static final class style {
    private style() {}

    public static int Base_Theme_MyCats = 2131755127;
    public static int Theme_MyCats = 2131755705;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2131886080;
    public static int data_extraction_rules = 2131886081;
  }
}
