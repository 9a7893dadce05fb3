package com.itheima.wheelpicker;

public final class R {
    private R() {}

    public static final class string {
        public static final int Day = 2131820544;
        public static final int Month = 2131820545;
        public static final int Year = 2131820546;

        private string() {}
    }

    public static final class array {
        public static final int WheelArrayDefault = 2130903040;
        public static final int WheelArrayWeek = 2130903041;

        private array() {}
    }

    public static final class attr {
        public static final int wheel_atmospheric = 2130969883;
        public static final int wheel_curtain = 2130969884;
        public static final int wheel_curtain_color = 2130969885;
        public static final int wheel_curved = 2130969886;
        public static final int wheel_cyclic = 2130969887;
        public static final int wheel_data = 2130969888;
        public static final int wheel_indicator = 2130969889;
        public static final int wheel_indicator_color = 2130969890;
        public static final int wheel_indicator_size = 2130969891;
        public static final int wheel_item_align = 2130969892;
        public static final int wheel_item_space = 2130969893;
        public static final int wheel_item_text_color = 2130969894;
        public static final int wheel_item_text_size = 2130969895;
        public static final int wheel_maximum_width_text = 2130969896;
        public static final int wheel_maximum_width_text_position = 2130969897;
        public static final int wheel_same_width = 2130969898;
        public static final int wheel_selected_item_position = 2130969899;
        public static final int wheel_selected_item_text_color = 2130969900;
        public static final int wheel_visible_item_count = 2130969901;

        private attr() {}
    }

    public static final class layout {
        public static final int view_wheel_date_picker = 2131493322;

        private layout() {}
    }

    public static final class dimen {
        public static final int WheelIndicatorSize = 2131165184;
        public static final int WheelItemSpace = 2131165185;
        public static final int WheelItemTextSize = 2131165186;
        public static final int WheelMargins = 2131165187;

        private dimen() {}
    }

    public static final class id {
        public static final int center = 2131296457;
        public static final int left = 2131296937;
        public static final int right = 2131297289;
        public static final int wheel_date_picker_day = 2131297888;
        public static final int wheel_date_picker_day_tv = 2131297889;
        public static final int wheel_date_picker_month = 2131297890;
        public static final int wheel_date_picker_month_tv = 2131297891;
        public static final int wheel_date_picker_year = 2131297892;
        public static final int wheel_date_picker_year_tv = 2131297893;

        private id() {}
    }

    public static final class styleable {
        public static final int[] WheelPicker = new int[]{2130969883, 2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901};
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
