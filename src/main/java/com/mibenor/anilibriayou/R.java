package com.mibenor.anilibriayou;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 0x7f030002;
        public static int purple_200 = 0x7f030011;
        public static int purple_500 = 0x7f030012;
        public static int purple_700 = 0x7f030013;
        public static int teal_200 = 0x7f030015;
        public static int teal_700 = 0x7f030016;
        public static int white = 0x7f030019;
        private color() {}
    }

    public static final class drawable {
        public static int test = 0x7f05006d;
        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0a0000;
        public static int ic_launcher_background = 0x7f0a0001;
        public static int ic_launcher_foreground = 0x7f0a0002;
        public static int ic_launcher_monochrome = 0x7f0a0003;
        public static int ic_launcher_round = 0x7f0a0004;
        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 0x7f0c0001;
        private string() {}
    }

    public static final class style {
        public static int Theme_AnilibriaYou = 0x7f0d002d;
        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f0f0000;
        public static int data_extraction_rules = 0x7f0f0001;
        private xml() {}
    }
}
