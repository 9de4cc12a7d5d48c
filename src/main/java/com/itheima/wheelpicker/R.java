package com.itheima.wheelpicker;

public final class R {
  private R() {}

  public static final class array {
    public static final int WheelArrayDefault = 2130903043;

    public static final int WheelArrayWeek = 2130903044;

    private array() {}
  }

  public static final class attr {
    public static final int wheel_atmospheric = 2130969564;

    public static final int wheel_curtain = 2130969565;

    public static final int wheel_curtain_color = 2130969566;

    public static final int wheel_curved = 2130969567;

    public static final int wheel_cyclic = 2130969568;

    public static final int wheel_data = 2130969569;

    public static final int wheel_indicator = 2130969570;

    public static final int wheel_indicator_color = 2130969571;

    public static final int wheel_indicator_size = 2130969572;

    public static final int wheel_item_align = 2130969573;

    public static final int wheel_item_space = 2130969574;

    public static final int wheel_item_text_color = 2130969575;

    public static final int wheel_item_text_size = 2130969576;

    public static final int wheel_maximum_width_text = 2130969577;

    public static final int wheel_maximum_width_text_position = 2130969578;

    public static final int wheel_same_width = 2130969579;

    public static final int wheel_selected_item_position = 2130969580;

    public static final int wheel_selected_item_text_color = 2130969581;

    public static final int wheel_visible_item_count = 2130969582;

    private attr() {}
  }

  public static final class dimen {
    public static final int WheelIndicatorSize = 2131165184;

    public static final int WheelItemSpace = 2131165185;

    public static final int WheelItemTextSize = 2131165186;

    public static final int WheelMargins = 2131165187;

    private dimen() {}
  }

  public static final class id {
    public static final int center = 2131296361;

    public static final int left = 2131296494;

    public static final int right = 2131296613;

    public static final int wheel_date_picker_day = 2131296758;

    public static final int wheel_date_picker_day_tv = 2131296759;

    public static final int wheel_date_picker_month = 2131296760;

    public static final int wheel_date_picker_month_tv = 2131296761;

    public static final int wheel_date_picker_year = 2131296762;

    public static final int wheel_date_picker_year_tv = 2131296763;

    private id() {}
  }

  public static final class layout {
    public static final int view_wheel_date_picker = 2131493002;

    private layout() {}
  }

  public static final class string {
    public static final int Day = 2131689472;

    public static final int Month = 2131689473;

    public static final int Year = 2131689474;

    private string() {}
  }

  public static final class styleable {
    public static final int[] WheelPicker = {
      2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 
      2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 
      2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 
      2130969579, 2130969580, 2130969581, 2130969582
    };

    public static final int WheelPicker_wheel_atmospheric = 0;

    public static final int WheelPicker_wheel_curtain = 1;

    public static final int WheelPicker_wheel_curtain_color = 2;

    public static final int WheelPicker_wheel_curved = 3;

    public static final int WheelPicker_wheel_cyclic = 4;

    public static final int WheelPicker_wheel_data = 5;

    public static final int WheelPicker_wheel_indicator = 6;

    public static final int WheelPicker_wheel_indicator_color = 7;

    public static final int WheelPicker_wheel_indicator_size = 8;

    public static final int WheelPicker_wheel_item_align = 9;

    public static final int WheelPicker_wheel_item_space = 10;

    public static final int WheelPicker_wheel_item_text_color = 11;

    public static final int WheelPicker_wheel_item_text_size = 12;

    public static final int WheelPicker_wheel_maximum_width_text = 13;

    public static final int WheelPicker_wheel_maximum_width_text_position = 14;

    public static final int WheelPicker_wheel_same_width = 15;

    public static final int WheelPicker_wheel_selected_item_position = 16;

    public static final int WheelPicker_wheel_selected_item_text_color = 17;

    public static final int WheelPicker_wheel_visible_item_count = 18;

    private styleable() {}
  }
}
