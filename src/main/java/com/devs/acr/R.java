package com.devs.acr;

public final class R {
  private R() {}

  public static final class string {
    public static final int app_name = 2131755053;

    private string() {}
  }

  public static final class layout {
    public static final int activity_erroe_reporter = 2131427361;

    private layout() {}
  }

  public static final class id {
    public static final int ll_layout = 2131230945;

    public static final int tv_cancel = 2131231149;

    public static final int tv_message = 2131231155;

    public static final int tv_report = 2131231157;

    public static final int tv_title = 2131231158;

    private id() {}
  }

  public static final class drawable {
    public static final int ic_warning_black_36dp = 2131165399;

    public static final int ic_warning_black_48dp = 2131165400;

    private drawable() {}
  }
}
