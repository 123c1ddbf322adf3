package com.lorlenex.contentparserpractice;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 0x7f050021;
        public static int white = 0x7f05030a;

        private color() {}
    }

    public static final class drawable {
        public static int exit = 0x7f070088;
        public static int ic_launcher_background = 0x7f070093;
        public static int ic_launcher_foreground = 0x7f070094;
        public static int no_update = 0x7f0700d9;
        public static int photo = 0x7f0700e7;
        public static int song = 0x7f0700e8;
        public static int waz = 0x7f0700ec;

        private drawable() {}
    }

    public static final class id {
        public static int albumName = 0x7f080047;
        public static int animationView = 0x7f08004f;
        public static int gojol_Description = 0x7f0800d1;
        public static int gojol_Title = 0x7f0800d2;
        public static int gojol_Update_Now = 0x7f0800d3;
        public static int gojol__Play_progressbar = 0x7f0800d4;
        public static int gojol_full_des = 0x7f0800d5;
        public static int gojol_full_title = 0x7f0800d6;
        public static int gojol_item_main_Lay = 0x7f0800d7;
        public static int gojol_listVeiw = 0x7f0800d8;
        public static int gojol_play_videoView = 0x7f0800d9;
        public static int gojol_progressbar = 0x7f0800da;
        public static int gojol_progressbar_in_noInternet = 0x7f0800db;
        public static int gridImage = 0x7f0800df;
        public static int gridView = 0x7f0800e0;
        public static int itemLinLay = 0x7f0800f9;
        public static int listView = 0x7f080108;
        public static int main = 0x7f08010c;
        public static int progressbar = 0x7f080180;
        public static int videoViewUp_anim = 0x7f080205;
        public static int videoView_Waj = 0x7f080206;
        public static int wajItem_MainLinLay = 0x7f08020f;
        public static int waj_item_des = 0x7f080210;
        public static int waj_item_title = 0x7f080211;
        public static int waj_item_update = 0x7f080212;
        public static int waj_progressbar_in_noInternet = 0x7f080213;

        private id() {}
    }

    public static final class layout {
        public static int activity_gojol = 0x7f0b001c;
        public static int activity_gojol_video_play = 0x7f0b001d;
        public static int activity_main = 0x7f0b001e;
        public static int activity_waz = 0x7f0b001f;
        public static int gojol_item = 0x7f0b0030;
        public static int grid_item = 0x7f0b0031;
        public static int waj_item = 0x7f0b0071;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_round = 0x7f0d0001;

        private mipmap() {}
    }

    public static final class raw {
        public static int heartbirds = 0x7f0f0000;
        public static int muslim_fataher_and_son = 0x7f0f0001;
        public static int muslim_husband_and_wife = 0x7f0f0002;
        public static int no_internet = 0x7f0f0003;

        private raw() {}
    }

    public static final class string {
        public static int app_name = 0x7f10001c;

        private string() {}
    }

    public static final class style {
        public static int Base_Theme_ContentParSerPractice = 0x7f110059;
        public static int Theme_ContentParSerPractice = 0x7f110239;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f130000;
        public static int data_extraction_rules = 0x7f130001;

        private xml() {}
    }
}
