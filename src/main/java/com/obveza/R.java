package com.obveza;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int fade_in=0x7f040000;
        public static final int fade_out=0x7f040001;
    }
    public static final class array {
        public static final int LIST_ENTRY=0x7f060000;
    }
    public static final class attr {
        /**  backButton, homeButton, navigationTitle, navigationImageTitle 
         */
        public static final int backButton=0x7f010000;
        public static final int homeButton=0x7f010001;
        public static final int navigationTitle=0x7f010002;
        public static final int navigationImageTitle=0x7f010003;
        public static final int labelTitle=0x7f010004;
        public static final int labelColor=0x7f010005;
        public static final int labelSize=0x7f010006;
        public static final int round=0x7f010007;
        public static final int stemp=0x7f010008;
        public static final int offset=0x7f010009;
        public static final int preview=0x7f01000a;
        public static final int place=0x7f01000b;
        public static final int positionSrc=0x7f01000c;
        public static final int magnifier=0x7f01000d;
        public static final int age=0x7f01000e;
        public static final int checked=0x7f01000f;
        public static final int checkMark=0x7f010010;
    }
    public static final class color {
        public static final int transparent=0x7f070001;
        public static final int footLabelTxtColor=0x7f070000;
        public static final int solid_red=0x7f070002;
        public static final int solid_blue=0x7f070003;
        public static final int solid_green=0x7f070004;
        public static final int solid_white=0x7f070005;
        public static final int solid_black=0x7f070006;
        public static final int category_list=0x7f070007;
        public static final int schedule_detail_bg_color=0x7f070008;
        public static final int schedule_detail_header_color=0x7f070009;
        public static final int schedule_detail_line_color=0x7f07000a;
        public static final int schedule_detail_color=0x7f07000b;
        public static final int title_color=0x7f07000c;
        public static final int main_text_color=0x7f07000e;
        public static final int button_text_color=0x7f07000d;
        public static final int emergency_color=0x7f07000f;
        public static final int diseases_color=0x7f070010;
        public static final int sub3_4_color_24=0x7f070011;
        public static final int sub3_4_color_20=0x7f070012;
        public static final int off_color=0x7f070014;
        public static final int sub3_4_color_25=0x7f070013;
        public static final int schedule_write_color=0x7f070015;
        public static final int title_text_color_100=0x7f070016;
        public static final int title_text_color_50=0x7f070017;
    }
    public static final class dimen {
        public static final int footLabelTxtSize=0x7f080000;
        public static final int ResultTxtSize=0x7f080001;
        public static final int schedule_detail_size_23=0x7f080002;
        public static final int schedule_detail_size_26=0x7f080003;
        public static final int title_size=0x7f080005;
        public static final int main_text_size=0x7f080004;
        public static final int sub3_4_size_24=0x7f080006;
        public static final int sub3_4_size_20=0x7f080007;
        public static final int sub3_4_size_25=0x7f080008;
        public static final int schedule_write_size=0x7f080009;
    }
    public static final class drawable {
        public static final int bg_toast=0x7f020000;
        public static final int btn_menu_none=0x7f020001;
        public static final int btn_menu_over=0x7f020002;
        public static final int check_bg=0x7f020003;
        public static final int com_arrow01=0x7f020004;
        public static final int com_arrow02=0x7f020005;
        public static final int com_bg_frame=0x7f020006;
        public static final int com_box=0x7f020007;
        public static final int com_btn_bone_off=0x7f020008;
        public static final int com_btn_bone_on=0x7f020009;
        public static final int com_btn_cancel=0x7f02000a;
        public static final int com_btn_cancel_off=0x7f02000b;
        public static final int com_btn_cancel_on=0x7f02000c;
        public static final int com_btn_cancle_off=0x7f02000d;
        public static final int com_btn_cancle_on=0x7f02000e;
        public static final int com_btn_cat_off=0x7f02000f;
        public static final int com_btn_cat_on=0x7f020010;
        public static final int com_btn_check=0x7f020011;
        public static final int com_btn_check_off=0x7f020012;
        public static final int com_btn_check_on=0x7f020013;
        public static final int com_btn_delete=0x7f020014;
        public static final int com_btn_delete_off=0x7f020015;
        public static final int com_btn_delete_on=0x7f020016;
        public static final int com_btn_dog_off=0x7f020017;
        public static final int com_btn_dog_on=0x7f020018;
        public static final int com_btn_edit=0x7f020019;
        public static final int com_btn_edit_off=0x7f02001a;
        public static final int com_btn_edit_on=0x7f02001b;
        public static final int com_btn_next=0x7f02001c;
        public static final int com_btn_next_off=0x7f02001d;
        public static final int com_btn_next_on=0x7f02001e;
        public static final int com_btn_ok=0x7f02001f;
        public static final int com_btn_ok_di=0x7f020020;
        public static final int com_btn_ok_off=0x7f020021;
        public static final int com_btn_ok_on=0x7f020022;
        public static final int com_btn_sns=0x7f020023;
        public static final int com_btn_sns_off=0x7f020024;
        public static final int com_btn_sns_on=0x7f020025;
        public static final int com_deco_pin01=0x7f020026;
        public static final int com_deco_pin02=0x7f020027;
        public static final int com_deco_pin03=0x7f020028;
        public static final int com_deco_pin04=0x7f020029;
        public static final int com_deco_pin05=0x7f02002a;
        public static final int com_icon_book=0x7f02002b;
        public static final int com_icon_cal=0x7f02002c;
        public static final int com_icon_foot=0x7f02002d;
        public static final int com_icon_pen=0x7f02002e;
        public static final int com_icon_scale=0x7f02002f;
        public static final int com_logo_frame=0x7f020030;
        public static final int com_navi_bg=0x7f020031;
        public static final int com_navi_btn_back=0x7f020032;
        public static final int com_navi_btn_back_off=0x7f020033;
        public static final int com_navi_btn_back_on=0x7f020034;
        public static final int com_navi_btn_home=0x7f020035;
        public static final int com_navi_btn_home_off=0x7f020036;
        public static final int com_navi_btn_home_on=0x7f020037;
        public static final int com_subtitle_bg=0x7f020038;
        public static final int com_subtitle_bg_on=0x7f020039;
        public static final int com_table_bg=0x7f02003a;
        public static final int facebook_icon=0x7f02003b;
        public static final int home_bg=0x7f02003c;
        public static final int home_btn_info=0x7f02003d;
        public static final int home_btn_info_ko_off=0x7f02003e;
        public static final int home_btn_info_ko_on=0x7f02003f;
        public static final int home_btn_info_kr=0x7f020040;
        public static final int home_btn_info_off=0x7f020041;
        public static final int home_btn_info_on=0x7f020042;
        public static final int home_btn_menu01=0x7f020043;
        public static final int home_btn_menu01_off=0x7f020044;
        public static final int home_btn_menu01_on=0x7f020045;
        public static final int home_btn_menu02=0x7f020046;
        public static final int home_btn_menu02_off=0x7f020047;
        public static final int home_btn_menu02_on=0x7f020048;
        public static final int home_btn_menu03=0x7f020049;
        public static final int home_btn_menu03_off=0x7f02004a;
        public static final int home_btn_menu03_on=0x7f02004b;
        public static final int home_btn_menu04=0x7f02004c;
        public static final int home_btn_menu04_off=0x7f02004d;
        public static final int home_btn_menu04_on=0x7f02004e;
        public static final int home_btn_menu05=0x7f02004f;
        public static final int home_btn_menu05_off=0x7f020050;
        public static final int home_btn_menu05_on=0x7f020051;
        public static final int home_btn_menu06=0x7f020052;
        public static final int home_btn_menu06_off=0x7f020053;
        public static final int home_btn_menu06_on=0x7f020054;
        public static final int home_title=0x7f020055;
        public static final int home_title_c=0x7f020056;
        public static final int home_title_j=0x7f020057;
        public static final int home_title_k=0x7f020058;
        public static final int home_title_u=0x7f020059;
        public static final int icon=0x7f02005a;
        public static final int icon_google=0x7f02005b;
        public static final int icon_store=0x7f02005c;
        public static final int info_bg=0x7f02005d;
        public static final int info_btn_fan=0x7f02005e;
        public static final int info_btn_fan_off=0x7f02005f;
        public static final int info_btn_fan_on=0x7f020060;
        public static final int info_btn_shop=0x7f020061;
        public static final int info_btn_shop_off=0x7f020062;
        public static final int info_btn_shop_on=0x7f020063;
        public static final int info_c=0x7f020064;
        public static final int info_j=0x7f020065;
        public static final int info_k=0x7f020066;
        public static final int info_u=0x7f020067;
        public static final int screen_default=0x7f020068;
        public static final int splash_ipet=0x7f020069;
        public static final int sub1_box01=0x7f02006a;
        public static final int sub1_box02=0x7f02006b;
        public static final int sub1_box02_round=0x7f02006c;
        public static final int sub1_box03=0x7f02006d;
        public static final int sub1_box04=0x7f02006e;
        public static final int sub1_box05=0x7f02006f;
        public static final int sub1_box06=0x7f020070;
        public static final int sub1_box07=0x7f020071;
        public static final int sub1_btn01_off=0x7f020072;
        public static final int sub1_btn01_on=0x7f020073;
        public static final int sub1_btn02_off=0x7f020074;
        public static final int sub1_btn02_on=0x7f020075;
        public static final int sub1_btn03_off=0x7f020076;
        public static final int sub1_btn03_on=0x7f020077;
        public static final int sub1_btn04_off=0x7f020078;
        public static final int sub1_btn04_on=0x7f020079;
        public static final int sub1_btn05_off=0x7f02007a;
        public static final int sub1_btn05_on=0x7f02007b;
        public static final int sub1_btn06_off=0x7f02007c;
        public static final int sub1_btn06_on=0x7f02007d;
        public static final int sub1_btn07_off=0x7f02007e;
        public static final int sub1_btn07_on=0x7f02007f;
        public static final int sub1_btn_list_off=0x7f020080;
        public static final int sub1_btn_list_on=0x7f020081;
        public static final int sub1_btn_sns01_off=0x7f020082;
        public static final int sub1_btn_sns01_on=0x7f020083;
        public static final int sub1_btn_sns02_off=0x7f020084;
        public static final int sub1_btn_sns02_on=0x7f020085;
        public static final int sub1_btn_sns03_off=0x7f020086;
        public static final int sub1_btn_sns03_on=0x7f020087;
        public static final int sub1_btn_sns_email=0x7f020088;
        public static final int sub1_btn_sns_facebook=0x7f020089;
        public static final int sub1_btn_sns_twitter=0x7f02008a;
        public static final int sub1_btn_stamp01_off=0x7f02008b;
        public static final int sub1_btn_stamp01_on=0x7f02008c;
        public static final int sub1_btn_stamp02_off=0x7f02008d;
        public static final int sub1_btn_stamp02_on=0x7f02008e;
        public static final int sub1_btn_stamp03_off=0x7f02008f;
        public static final int sub1_btn_stamp03_on=0x7f020090;
        public static final int sub1_btn_stamp04_off=0x7f020091;
        public static final int sub1_btn_stamp04_on=0x7f020092;
        public static final int sub1_btn_stamp05_off=0x7f020093;
        public static final int sub1_btn_stamp05_on=0x7f020094;
        public static final int sub1_btn_stamp06_off=0x7f020095;
        public static final int sub1_btn_stamp06_on=0x7f020096;
        public static final int sub1_btn_stamp07_off=0x7f020097;
        public static final int sub1_btn_stamp07_on=0x7f020098;
        public static final int sub1_btn_stamp08_off=0x7f020099;
        public static final int sub1_btn_stamp08_on=0x7f02009a;
        public static final int sub1_btn_stamp09_off=0x7f02009b;
        public static final int sub1_btn_stamp09_on=0x7f02009c;
        public static final int sub1_btn_stamp10_off=0x7f02009d;
        public static final int sub1_btn_stamp10_on=0x7f02009e;
        public static final int sub1_btn_stamp11_off=0x7f02009f;
        public static final int sub1_btn_stamp11_on=0x7f0200a0;
        public static final int sub1_btn_stamp12_off=0x7f0200a1;
        public static final int sub1_btn_stamp12_on=0x7f0200a2;
        public static final int sub1_btn_stamp13_off=0x7f0200a3;
        public static final int sub1_btn_stamp13_on=0x7f0200a4;
        public static final int sub1_btn_stamp14_off=0x7f0200a5;
        public static final int sub1_btn_stamp14_on=0x7f0200a6;
        public static final int sub1_btn_write_off=0x7f0200a7;
        public static final int sub1_btn_write_on=0x7f0200a8;
        public static final int sub1_empty=0x7f0200a9;
        public static final int sub1_foto_empty=0x7f0200aa;
        public static final int sub1_list_bg_off=0x7f0200ab;
        public static final int sub1_list_bg_on=0x7f0200ac;
        public static final int sub1_paper01=0x7f0200ad;
        public static final int sub1_paper01_stroke=0x7f0200ae;
        public static final int sub1_paper02=0x7f0200af;
        public static final int sub1_sns_bg=0x7f0200b0;
        public static final int sub1_stamp01=0x7f0200b1;
        public static final int sub1_stamp02=0x7f0200b2;
        public static final int sub1_stamp03=0x7f0200b3;
        public static final int sub1_stamp04=0x7f0200b4;
        public static final int sub1_stamp05=0x7f0200b5;
        public static final int sub1_stamp06=0x7f0200b6;
        public static final int sub1_stamp07=0x7f0200b7;
        public static final int sub1_stamp08=0x7f0200b8;
        public static final int sub1_stamp09=0x7f0200b9;
        public static final int sub1_stamp10=0x7f0200ba;
        public static final int sub1_stamp11=0x7f0200bb;
        public static final int sub1_stamp12=0x7f0200bc;
        public static final int sub1_stamp13=0x7f0200bd;
        public static final int sub2_bg=0x7f0200be;
        public static final int sub2_btn_book=0x7f0200bf;
        public static final int sub2_btn_book_off=0x7f0200c0;
        public static final int sub2_btn_book_on=0x7f0200c1;
        public static final int sub2_btn_cal=0x7f0200c2;
        public static final int sub2_btn_cal_off=0x7f0200c3;
        public static final int sub2_btn_cal_on=0x7f0200c4;
        public static final int sub2_btn_cut=0x7f0200c5;
        public static final int sub2_btn_cut_off=0x7f0200c6;
        public static final int sub2_btn_cut_on=0x7f0200c7;
        public static final int sub2_btn_edit_off=0x7f0200c8;
        public static final int sub2_btn_edit_on=0x7f0200c9;
        public static final int sub2_list_off=0x7f0200ca;
        public static final int sub2_list_on=0x7f0200cb;
        public static final int sub2_stamp=0x7f0200cc;
        public static final int sub3_btn_cat=0x7f0200cd;
        public static final int sub3_btn_cat_off=0x7f0200ce;
        public static final int sub3_btn_cat_on=0x7f0200cf;
        public static final int sub3_btn_close=0x7f0200d0;
        public static final int sub3_btn_close_off=0x7f0200d1;
        public static final int sub3_btn_close_on=0x7f0200d2;
        public static final int sub3_btn_dog=0x7f0200d3;
        public static final int sub3_btn_dog_off=0x7f0200d4;
        public static final int sub3_btn_dog_on=0x7f0200d5;
        public static final int sub3_btn_em_off=0x7f0200d6;
        public static final int sub3_btn_em_on=0x7f0200d7;
        public static final int sub3_navi_title=0x7f0200d8;
        public static final int sub3_popup=0x7f0200d9;
        public static final int sub3_popup_frame=0x7f0200da;
        public static final int sub3_subtilte_bg=0x7f0200db;
        public static final int sub4_btn_result=0x7f0200dc;
        public static final int sub4_btn_result_off=0x7f0200dd;
        public static final int sub4_btn_result_on=0x7f0200de;
        public static final int sub4_corner=0x7f0200df;
        public static final int sub4_line=0x7f0200e0;
        public static final int sub4_result=0x7f0200e1;
        public static final int sub5_bar=0x7f0200e2;
        public static final int sub5_bar_bg=0x7f0200e3;
        public static final int sub5_bar_bg_2=0x7f0200e4;
        public static final int sub5_btn_comusic=0x7f0200e5;
        public static final int sub5_btn_comusic_off=0x7f0200e6;
        public static final int sub5_btn_comusic_on=0x7f0200e7;
        public static final int sub5_btn_pause=0x7f0200e8;
        public static final int sub5_btn_pause_off=0x7f0200e9;
        public static final int sub5_btn_pause_on=0x7f0200ea;
        public static final int sub5_btn_play=0x7f0200eb;
        public static final int sub5_btn_play_off=0x7f0200ec;
        public static final int sub5_btn_play_on=0x7f0200ed;
        public static final int sub5_btn_replay=0x7f0200ee;
        public static final int sub5_btn_replay_off=0x7f0200ef;
        public static final int sub5_btn_replay_on=0x7f0200f0;
        public static final int sub5_btn_stop=0x7f0200f1;
        public static final int sub5_btn_stop_off=0x7f0200f2;
        public static final int sub5_btn_stop_on=0x7f0200f3;
        public static final int sub5_comusic_bg=0x7f0200f4;
        public static final int sub5_comusic_logo=0x7f0200f5;
        public static final int sub5_handle=0x7f0200f6;
        public static final int sub5_player=0x7f0200f7;
        public static final int twitter_bg_top_blue_58px=0x7f0200f8;
        public static final int twitter_btn_bg_blue_disable=0x7f0200f9;
        public static final int twitter_btn_bg_blue_normal=0x7f0200fa;
        public static final int twitter_btn_bg_blue_select=0x7f0200fb;
        public static final int twitter_btn_blue=0x7f0200fc;
        public static final int twitter_logo=0x7f0200fd;
    }
    public static final class id {
        public static final int EditTextScheduleWriteDate=0x7f0b009b;
        public static final int EditTextScheduleWriteName=0x7f0b0099;
        public static final int ImageView1_1=0x7f0b0085;
        public static final int ImageView1_2=0x7f0b0087;
        public static final int ImageView2_1=0x7f0b0089;
        public static final int ImageView2_2=0x7f0b008b;
        public static final int ImageView3_1=0x7f0b008e;
        public static final int ImageView3_2=0x7f0b0090;
        public static final int ImageView4_1=0x7f0b0092;
        public static final int ImageViewBg=0x7f0b000f;
        public static final int ImageViewComusic=0x7f0b0012;
        public static final int ImageViewCut=0x7f0b0082;
        public static final int ImageViewHomeInfo=0x7f0b0071;
        public static final int ImageViewInfo=0x7f0b0064;
        public static final int ImageViewInfoFan=0x7f0b0065;
        public static final int ImageViewInfoShop=0x7f0b0066;
        public static final int ImageViewMainTitle=0x7f0b0067;
        public static final int ImageViewPlayer=0x7f0b009e;
        public static final int ImageViewReplay=0x7f0b00a2;
        public static final int ImageViewResultPopupClose=0x7f0b00d1;
        public static final int ImageViewScheduleDetailBack=0x7f0b0096;
        public static final int ImageViewScheduleDetailRow2Line2=0x7f0b007f;
        public static final int ImageViewScheduleDetailRowLine2=0x7f0b007b;
        public static final int ImageViewScheduleDetailRowLine3=0x7f0b0079;
        public static final int ImageViewSplash01=0x7f0b00ab;
        public static final int ImageViewStart=0x7f0b00a1;
        public static final int ImageViewStop=0x7f0b00a3;
        public static final int ImageViewSymptomResultRowLine1=0x7f0b00d5;
        public static final int LinearLayoutContent=0x7f0b000e;
        public static final int LinearLayoutControl=0x7f0b00a0;
        public static final int LinearLayoutMedicine00=0x7f0b00bd;
        public static final int LinearLayoutMedicine01=0x7f0b00b3;
        public static final int LinearLayoutMedicineDiseases=0x7f0b00b7;
        public static final int LinearLayoutMedicineEmergency=0x7f0b00b5;
        public static final int LinearLayoutMedicineResult01=0x7f0b00be;
        public static final int LinearLayoutMedicineResult02=0x7f0b00c1;
        public static final int LinearLayoutMedicineResult03=0x7f0b00c4;
        public static final int LinearLayoutMedicineResult04=0x7f0b00c7;
        public static final int LinearLayoutMedicineResult05=0x7f0b00ca;
        public static final int LinearLayoutMedicineResult06=0x7f0b00cd;
        public static final int LinearLayoutResultDiseases=0x7f0b00bb;
        public static final int LinearLayoutScheduleDetail2Text=0x7f0b007d;
        public static final int LinearLayoutScheduleDetailContent=0x7f0b0094;
        public static final int LinearLayoutScheduleDetailText=0x7f0b0077;
        public static final int LinearLayoutSplash01=0x7f0b00aa;
        public static final int LinearLayoutSymptomResultText=0x7f0b00d6;
        public static final int RelativeLayout1=0x7f0b0084;
        public static final int RelativeLayout2=0x7f0b0088;
        public static final int RelativeLayout3=0x7f0b008d;
        public static final int RelativeLayout4=0x7f0b0091;
        public static final int RelativeLayoutMadicine01=0x7f0b00b4;
        public static final int RelativeLayoutScheduleDetailRow2Parent=0x7f0b007c;
        public static final int RelativeLayoutScheduleDetailRowParent=0x7f0b0076;
        public static final int RelativeLayoutSymptomResultRowParent=0x7f0b00d4;
        public static final int ScheduleListNavigationBar=0x7f0b0080;
        public static final int ScheduleWriteNavigationBar=0x7f0b0097;
        public static final int ScrollContent=0x7f0b0010;
        public static final int ScrollViewMedicine01=0x7f0b00b2;
        public static final int SeekBarAudio=0x7f0b009f;
        public static final int TextContent=0x7f0b0011;
        public static final int TextView1=0x7f0b0083;
        public static final int TextView1_1=0x7f0b0086;
        public static final int TextView2=0x7f0b008c;
        public static final int TextView2_1=0x7f0b008a;
        public static final int TextView3_1=0x7f0b008f;
        public static final int TextView4_1=0x7f0b0093;
        public static final int TextViewAge=0x7f0b001a;
        public static final int TextViewLabel3=0x7f0b00b8;
        public static final int TextViewResult=0x7f0b001b;
        public static final int TextViewResult1_1=0x7f0b00bf;
        public static final int TextViewResult1_2=0x7f0b00c0;
        public static final int TextViewResult2_1=0x7f0b00c2;
        public static final int TextViewResult2_2=0x7f0b00c3;
        public static final int TextViewResult3_1=0x7f0b00c5;
        public static final int TextViewResult3_2=0x7f0b00c6;
        public static final int TextViewResult4_1=0x7f0b00c8;
        public static final int TextViewResult4_2=0x7f0b00c9;
        public static final int TextViewResult5_1=0x7f0b00cb;
        public static final int TextViewResult5_2=0x7f0b00cc;
        public static final int TextViewResult6_1=0x7f0b00ce;
        public static final int TextViewResult6_2=0x7f0b00cf;
        public static final int TextViewResultPopupContent=0x7f0b00d3;
        public static final int TextViewResultPopupTitle=0x7f0b00d2;
        public static final int TextViewScheduleDetailFoot=0x7f0b0095;
        public static final int TextViewScheduleDetailRow2Content1=0x7f0b007e;
        public static final int TextViewScheduleDetailRowContent1=0x7f0b0078;
        public static final int TextViewScheduleDetailRowContent2=0x7f0b007a;
        public static final int TextViewSymptomResultRowContent1=0x7f0b00d7;
        public static final int age=0x7f0b0019;
        public static final int arrow=0x7f0b0023;
        public static final int bottomView=0x7f0b0058;
        public static final int btnAImage=0x7f0b0025;
        public static final int btnAge=0x7f0b004b;
        public static final int btnBImage=0x7f0b0026;
        public static final int btnCImage=0x7f0b0027;
        public static final int btnCancel=0x7f0b0013;
        public static final int btnDImage=0x7f0b0028;
        public static final int btnDelete=0x7f0b0016;
        public static final int btnDiaryList=0x7f0b0043;
        public static final int btnDiaryWrite=0x7f0b0044;
        public static final int btnEdit=0x7f0b0017;
        public static final int btnEmail=0x7f0b002b;
        public static final int btnFacebook=0x7f0b002a;
        public static final int btnMenu01=0x7f0b006a;
        public static final int btnMenu02=0x7f0b006b;
        public static final int btnMenu03=0x7f0b006c;
        public static final int btnMenu04=0x7f0b006e;
        public static final int btnMenu05=0x7f0b006f;
        public static final int btnMenu06=0x7f0b0070;
        public static final int btnNext=0x7f0b0015;
        public static final int btnOk=0x7f0b0014;
        public static final int btnResult=0x7f0b004a;
        public static final int btnScheduleList=0x7f0b0045;
        public static final int btnScheduleWrite=0x7f0b0046;
        public static final int btnSend=0x7f0b00a7;
        public static final int btnSns=0x7f0b0018;
        public static final int btnStep1=0x7f0b0047;
        public static final int btnStep2=0x7f0b0048;
        public static final int btnStep3=0x7f0b0049;
        public static final int btnTherapy=0x7f0b004c;
        public static final int btnTwitter=0x7f0b0029;
        public static final int calculateAge=0x7f0b000d;
        public static final int catIcon=0x7f0b0005;
        public static final int category=0x7f0b00ba;
        public static final int contents=0x7f0b001d;
        public static final int date=0x7f0b0008;
        public static final int dateIcon=0x7f0b0009;
        public static final int detailView=0x7f0b0056;
        public static final int detailViewLayout=0x7f0b0054;
        public static final int diaryContent=0x7f0b005f;
        public static final int diaryList=0x7f0b004f;
        public static final int dogIcon=0x7f0b0004;
        public static final int editContent=0x7f0b00a9;
        public static final int editMulti=0x7f0b0060;
        public static final int editNumber=0x7f0b0061;
        public static final int editText=0x7f0b0062;
        public static final int empty=0x7f0b004e;
        public static final int facebookMain=0x7f0b0063;
        public static final int field=0x7f0b0020;
        public static final int field_sub2=0x7f0b0021;
        public static final int frmMainPanel=0x7f0b0068;
        public static final int imageTitle=0x7f0b0074;
        public static final int imgBack=0x7f0b0072;
        public static final int imgBackground=0x7f0b00a5;
        public static final int imgHome=0x7f0b0075;
        public static final int imgLogo=0x7f0b00a6;
        public static final int innerLayout=0x7f0b0002;
        public static final int labelContent=0x7f0b005e;
        public static final int labelPositionChoice=0x7f0b00ad;
        public static final int labelSelectDate=0x7f0b005a;
        public static final int labelSizeChoice=0x7f0b00af;
        public static final int labelStempOption=0x7f0b005c;
        public static final int layout=0x7f0b002c;
        public static final int listViewScheduleList=0x7f0b0081;
        public static final int lstView=0x7f0b00b9;
        public static final int magnifier=0x7f0b001c;
        public static final int mainLayout=0x7f0b0053;
        public static final int messagePopup=0x7f0b00d0;
        public static final int navigationBar=0x7f0b004d;
        public static final int navigatorBar=0x7f0b0000;
        public static final int offset=0x7f0b003f;
        public static final int photo=0x7f0b001e;
        public static final int photoImageView=0x7f0b00ac;
        public static final int photoPreview=0x7f0b0024;
        public static final int progress=0x7f0b00d9;
        public static final int registDate=0x7f0b0052;
        public static final int round=0x7f0b003e;
        public static final int row01=0x7f0b002d;
        public static final int row02=0x7f0b0033;
        public static final int row03=0x7f0b0039;
        public static final int rowMain01=0x7f0b0069;
        public static final int rowMain02=0x7f0b006d;
        public static final int selectDate=0x7f0b005b;
        public static final int selectPhoto=0x7f0b0059;
        public static final int sizeLImage=0x7f0b0042;
        public static final int sizeMImage=0x7f0b0041;
        public static final int sizeSImage=0x7f0b0040;
        public static final int snsView=0x7f0b0057;
        public static final int stamp=0x7f0b001f;
        public static final int stemp01=0x7f0b002e;
        public static final int stemp02=0x7f0b002f;
        public static final int stemp03=0x7f0b0030;
        public static final int stemp04=0x7f0b0031;
        public static final int stemp05=0x7f0b0032;
        public static final int stemp06=0x7f0b0034;
        public static final int stemp07=0x7f0b0035;
        public static final int stemp08=0x7f0b0036;
        public static final int stemp09=0x7f0b0037;
        public static final int stemp10=0x7f0b0038;
        public static final int stemp11=0x7f0b003a;
        public static final int stemp12=0x7f0b003b;
        public static final int stemp13=0x7f0b003c;
        public static final int stemp14=0x7f0b003d;
        public static final int stempChoiceView=0x7f0b00b1;
        public static final int stempOption=0x7f0b005d;
        public static final int stempPositionChoice=0x7f0b00ae;
        public static final int stempSizeChoice=0x7f0b00b0;
        public static final int sub2DateIcon=0x7f0b009c;
        public static final int sub2PenIcon=0x7f0b009a;
        public static final int symptom_data=0x7f0b00d8;
        public static final int thumbImage=0x7f0b0051;
        public static final int title=0x7f0b0022;
        public static final int titleCalculateAge=0x7f0b000c;
        public static final int titleCategory=0x7f0b00b6;
        public static final int titleDate=0x7f0b0006;
        public static final int titleInputWeight=0x7f0b0007;
        public static final int titleIpetChoice=0x7f0b0003;
        public static final int titleName=0x7f0b0098;
        public static final int topBtns=0x7f0b0001;
        public static final int topMargin=0x7f0b0055;
        public static final int txtCount=0x7f0b00a8;
        public static final int txtEmpty=0x7f0b0050;
        public static final int txtEmptyNoti=0x7f0b00bc;
        public static final int txtNavTitle=0x7f0b0073;
        public static final int webLogin=0x7f0b00a4;
        public static final int webview=0x7f0b009d;
        public static final int weight=0x7f0b000a;
        public static final int weightIcon=0x7f0b000b;
    }
    public static final class layout {
        public static final int age_activity=0x7f030000;
        public static final int comusic_activity=0x7f030001;
        public static final int custom_bottom_menu=0x7f030002;
        public static final int custom_bottom_view_menu=0x7f030003;
        public static final int custom_calculate_age_result=0x7f030004;
        public static final int custom_content=0x7f030005;
        public static final int custom_diary_detail_view=0x7f030006;
        public static final int custom_edit_field=0x7f030007;
        public static final int custom_edit_field_sub2=0x7f030008;
        public static final int custom_foot_label=0x7f030009;
        public static final int custom_photo_preview=0x7f03000a;
        public static final int custom_size_choice_view=0x7f03000b;
        public static final int custom_sns_menu=0x7f03000c;
        public static final int custom_stamp_choice=0x7f03000d;
        public static final int custom_stamp_option=0x7f03000e;
        public static final int custom_stamp_position=0x7f03000f;
        public static final int custom_stamp_size=0x7f030010;
        public static final int custom_top_menu=0x7f030011;
        public static final int diary_list_activity=0x7f030012;
        public static final int diary_list_row=0x7f030013;
        public static final int diary_view_activity=0x7f030014;
        public static final int diary_write_activity=0x7f030015;
        public static final int edit_dialog_multiline=0x7f030016;
        public static final int edit_dialog_number=0x7f030017;
        public static final int edit_dialog_text=0x7f030018;
        public static final int facebook_login=0x7f030019;
        public static final int fb_notification=0x7f03001a;
        public static final int info_activity=0x7f03001b;
        public static final int main=0x7f03001c;
        public static final int navigation_bar=0x7f03001d;
        public static final int schedule_detail_row=0x7f03001e;
        public static final int schedule_detail_row2=0x7f03001f;
        public static final int schedule_list_activity=0x7f030020;
        public static final int schedule_list_row=0x7f030021;
        public static final int schedule_view_activity=0x7f030022;
        public static final int schedule_view_detail_activity=0x7f030023;
        public static final int schedule_write_activity=0x7f030024;
        public static final int shop_activity=0x7f030025;
        public static final int smile_activity=0x7f030026;
        public static final int sns_twitter_loginweb=0x7f030027;
        public static final int sns_twitter_write_post=0x7f030028;
        public static final int splash=0x7f030029;
        public static final int stamp_activity=0x7f03002a;
        public static final int symptom_1_activity=0x7f03002b;
        public static final int symptom_2_activity=0x7f03002c;
        public static final int symptom_2st_category_row=0x7f03002d;
        public static final int symptom_3_activity=0x7f03002e;
        public static final int symptom_4_activity=0x7f03002f;
        public static final int symptom_category_row=0x7f030030;
        public static final int symptom_result_activity=0x7f030031;
        public static final int symptom_result_row=0x7f030032;
        public static final int symptom_row=0x7f030033;
        public static final int symptom_row_checked=0x7f030034;
        public static final int transient_notification=0x7f030035;
    }
    public static final class raw {
        public static final int anti_cn=0x7f050000;
        public static final int anti_en=0x7f050001;
        public static final int anti_jp=0x7f050002;
        public static final int anti_ko=0x7f050003;
        public static final int cat_rabies_cn=0x7f050004;
        public static final int cat_rabies_en=0x7f050005;
        public static final int cat_rabies_jp=0x7f050006;
        public static final int cat_rabies_ko=0x7f050007;
        public static final int dhppl_cn=0x7f050008;
        public static final int dhppl_en=0x7f050009;
        public static final int dhppl_jp=0x7f05000a;
        public static final int dhppl_ko=0x7f05000b;
        public static final int dog_rabies_cn=0x7f05000c;
        public static final int dog_rabies_en=0x7f05000d;
        public static final int dog_rabies_jp=0x7f05000e;
        public static final int dog_rabies_ko=0x7f05000f;
        public static final int fvrcp_cn=0x7f050010;
        public static final int fvrcp_en=0x7f050011;
        public static final int fvrcp_jp=0x7f050012;
        public static final int fvrcp_ko=0x7f050013;
        public static final int heartworm_cn=0x7f050014;
        public static final int heartworm_en=0x7f050015;
        public static final int heartworm_jp=0x7f050016;
        public static final int heartworm_ko=0x7f050017;
        public static final int ipet=0x7f050018;
        public static final int ipet_therapy=0x7f050019;
    }
    public static final class string {
        public static final int actual_vaccination_date=0x7f090059;
        public static final int annual_vaccination_required=0x7f09005b;
        public static final int antiparasitic=0x7f090057;
        public static final int app_name=0x7f090015;
        public static final int app_title=0x7f090016;
        public static final int behavioral_disorder=0x7f090088;
        public static final int birth_date=0x7f09009d;
        public static final int blank=0x7f090045;
        public static final int both_i_pet=0x7f090022;
        public static final int btn_caption_no=0x7f09000f;
        public static final int btn_caption_yes=0x7f09000e;
        public static final int c_1=0x7f090069;
        public static final int c_2=0x7f09006a;
        public static final int c_3=0x7f09006b;
        public static final int c_4=0x7f09006c;
        public static final int cancel=0x7f090033;
        public static final int caption_confirm_cancel=0x7f0900a6;
        public static final int caption_confirm_ok=0x7f0900a5;
        public static final int caption_sns_send=0x7f0900a7;
        public static final int confirm_delete=0x7f09004f;
        public static final int confirm_send=0x7f090050;
        public static final int cough_and_runny_nose=0x7f090083;
        public static final int d_update=0x7f090063;
        public static final int delete=0x7f090046;
        public static final int diagnosis_results=0x7f09008d;
        public static final int diligent_worker=0x7f09003b;
        public static final int discomfort_in_leg=0x7f090084;
        public static final int dont_cry=0x7f09003d;
        public static final int emergency_case=0x7f090089;
        public static final int end=0x7f090034;
        public static final int enter_body_weight=0x7f09009e;
        public static final int friday=0x7f09002a;
        public static final int geez=0x7f09003c;
        public static final int heartworm_vaccination_stamp=0x7f09005d;
        public static final int i_am_a_pet=0x7f090038;
        public static final int i_love_you=0x7f090041;
        public static final int info_title=0x7f0900a8;
        public static final int input_cal_and_weight=0x7f09009c;
        public static final int input_name=0x7f090079;
        public static final int ipet_age_calculation=0x7f09009b;
        public static final int ipet_behavior_correction=0x7f0900a2;
        public static final int ipet_comusic=0x7f0900a3;
        public static final int ipet_medicine=0x7f09007e;
        public static final int ipet_picture_diary=0x7f090023;
        public static final int ipet_prevention=0x7f090051;
        public static final int obveza_co_ltd=0x7f090021;
        public static final int label_age=0x7f0900a1;
        public static final int label_medicine_step1=0x7f09007b;
        public static final int label_medicine_step2=0x7f09007c;
        public static final int label_medicine_step3=0x7f09007d;
        public static final int m_1=0x7f09006d;
        public static final int m_10=0x7f090076;
        public static final int m_11=0x7f090077;
        public static final int m_12=0x7f090078;
        public static final int m_2=0x7f09006e;
        public static final int m_3=0x7f09006f;
        public static final int m_4=0x7f090070;
        public static final int m_5=0x7f090071;
        public static final int m_6=0x7f090072;
        public static final int m_7=0x7f090073;
        public static final int m_8=0x7f090074;
        public static final int m_9=0x7f090075;
        public static final int major_diseases_of_young_animals=0x7f09008a;
        public static final int medical_diagnosis_on_animals=0x7f09008e;
        public static final int medicine_cause=0x7f090096;
        public static final int medicine_eatd=0x7f090098;
        public static final int medicine_os=0x7f090097;
        public static final int medicine_pt=0x7f09009a;
        public static final int medicine_sod=0x7f090095;
        public static final int medicine_tac=0x7f090099;
        public static final int menu_01=0x7f090018;
        public static final int menu_02=0x7f090019;
        public static final int menu_03=0x7f09001a;
        public static final int menu_04=0x7f09001b;
        public static final int menu_05=0x7f09001c;
        public static final int menu_06=0x7f09001d;
        public static final int message_animal=0x7f09007a;
        public static final int message_checkedcount=0x7f090093;
        public static final int message_checkedcount_3=0x7f090094;
        public static final int message_insufficient_storage=0x7f09001e;
        public static final int message_list_empty=0x7f09001f;
        public static final int message_loading=0x7f090017;
        public static final int message_none_checked_position=0x7f09004d;
        public static final int message_none_checked_size=0x7f09004e;
        public static final int message_weight=0x7f0900a0;
        public static final int modify=0x7f090047;
        public static final int monday=0x7f090026;
        public static final int msg_comusic=0x7f0900a4;
        public static final int msg_twitter_auth_fail=0x7f090012;
        public static final int msg_twitter_post_fail=0x7f090014;
        public static final int msg_twitter_post_success=0x7f090013;
        public static final int nanage=0x7f090055;
        public static final int new_registration=0x7f090053;
        public static final int next=0x7f090080;
        public static final int no_diary=0x7f090049;
        public static final int no_results=0x7f090090;
        public static final int no_schedule=0x7f090054;
        public static final int noti_no_results=0x7f09008f;
        public static final int oops_my_mistake=0x7f090040;
        public static final int photo_choice_from_camera=0x7f09004b;
        public static final int photo_choice_from_elbum=0x7f09004a;
        public static final int photo_picker_title=0x7f09004c;
        public static final int preview=0x7f09002d;
        public static final int problems_around_genitals=0x7f090086;
        public static final int problems_in_the_eyes=0x7f090085;
        public static final int query_diary_create_table=0x7f090000;
        public static final int query_diary_delete_by_id=0x7f090004;
        public static final int query_select_diary_item_by_id=0x7f090002;
        public static final int query_select_diary_list=0x7f090001;
        public static final int query_st3_symptom_list=0x7f09000c;
        public static final int query_symptom_2_list=0x7f090006;
        public static final int query_symptom_3_disease_list=0x7f090007;
        public static final int query_symptom_3_list=0x7f090008;
        public static final int query_symptom_4_list=0x7f090009;
        public static final int query_symptom_category_list=0x7f090005;
        public static final int query_symptom_category_list2=0x7f09000d;
        public static final int query_symptom_emergency=0x7f09000b;
        public static final int query_symptom_result=0x7f09000a;
        public static final int query_update_favorite_by_key=0x7f090003;
        public static final int registered=0x7f090032;
        public static final int result=0x7f09009f;
        public static final int rfcmvc=0x7f090064;
        public static final int rfcmvc_1y=0x7f090065;
        public static final int rfcmvc_3y=0x7f090066;
        public static final int rfcmvc_cat=0x7f090068;
        public static final int rfcmvc_dog=0x7f090067;
        public static final int s1_1=0x7f0900a9;
        public static final int s1_10=0x7f0900b2;
        public static final int s1_11=0x7f0900b3;
        public static final int s1_12=0x7f0900b4;
        public static final int s1_13=0x7f0900b5;
        public static final int s1_2=0x7f0900aa;
        public static final int s1_3=0x7f0900ab;
        public static final int s1_4=0x7f0900ac;
        public static final int s1_5=0x7f0900ad;
        public static final int s1_6=0x7f0900ae;
        public static final int s1_7=0x7f0900af;
        public static final int s1_8=0x7f0900b0;
        public static final int s1_9=0x7f0900b1;
        public static final int s2_1=0x7f0900b6;
        public static final int s2_2=0x7f0900b7;
        public static final int s2_3=0x7f0900b8;
        public static final int s3_1=0x7f0900b9;
        public static final int s3_10=0x7f0900c2;
        public static final int s3_2=0x7f0900ba;
        public static final int s3_3=0x7f0900bb;
        public static final int s3_4=0x7f0900bc;
        public static final int s3_5=0x7f0900bd;
        public static final int s3_6=0x7f0900be;
        public static final int s3_7=0x7f0900bf;
        public static final int s3_8=0x7f0900c0;
        public static final int s3_9=0x7f0900c1;
        public static final int s4_1=0x7f0900c3;
        public static final int s4_10=0x7f0900cc;
        public static final int s4_11=0x7f0900cd;
        public static final int s4_12=0x7f0900ce;
        public static final int s4_13=0x7f0900cf;
        public static final int s4_14=0x7f0900d0;
        public static final int s4_15=0x7f0900d1;
        public static final int s4_16=0x7f0900d2;
        public static final int s4_2=0x7f0900c4;
        public static final int s4_3=0x7f0900c5;
        public static final int s4_4=0x7f0900c6;
        public static final int s4_5=0x7f0900c7;
        public static final int s4_6=0x7f0900c8;
        public static final int s4_7=0x7f0900c9;
        public static final int s4_8=0x7f0900ca;
        public static final int s4_9=0x7f0900cb;
        public static final int s5_1=0x7f0900d3;
        public static final int s5_10=0x7f0900dc;
        public static final int s5_11=0x7f0900dd;
        public static final int s5_12=0x7f0900de;
        public static final int s5_13=0x7f0900df;
        public static final int s5_14=0x7f0900e0;
        public static final int s5_15=0x7f0900e1;
        public static final int s5_2=0x7f0900d4;
        public static final int s5_3=0x7f0900d5;
        public static final int s5_4=0x7f0900d6;
        public static final int s5_5=0x7f0900d7;
        public static final int s5_6=0x7f0900d8;
        public static final int s5_7=0x7f0900d9;
        public static final int s5_8=0x7f0900da;
        public static final int s5_9=0x7f0900db;
        public static final int s6_1=0x7f0900e2;
        public static final int s6_10=0x7f0900eb;
        public static final int s6_11=0x7f0900ec;
        public static final int s6_12=0x7f0900ed;
        public static final int s6_13=0x7f0900ee;
        public static final int s6_14=0x7f0900ef;
        public static final int s6_15=0x7f0900f0;
        public static final int s6_16=0x7f0900f1;
        public static final int s6_17=0x7f0900f2;
        public static final int s6_18=0x7f0900f3;
        public static final int s6_19=0x7f0900f4;
        public static final int s6_2=0x7f0900e3;
        public static final int s6_20=0x7f0900f5;
        public static final int s6_21=0x7f0900f6;
        public static final int s6_22=0x7f0900f7;
        public static final int s6_23=0x7f0900f8;
        public static final int s6_24=0x7f0900f9;
        public static final int s6_25=0x7f0900fa;
        public static final int s6_3=0x7f0900e4;
        public static final int s6_4=0x7f0900e5;
        public static final int s6_5=0x7f0900e6;
        public static final int s6_6=0x7f0900e7;
        public static final int s6_7=0x7f0900e8;
        public static final int s6_8=0x7f0900e9;
        public static final int s6_9=0x7f0900ea;
        public static final int s7_1=0x7f0900fb;
        public static final int s7_10=0x7f090104;
        public static final int s7_11=0x7f090105;
        public static final int s7_2=0x7f0900fc;
        public static final int s7_3=0x7f0900fd;
        public static final int s7_4=0x7f0900fe;
        public static final int s7_5=0x7f0900ff;
        public static final int s7_6=0x7f090100;
        public static final int s7_7=0x7f090101;
        public static final int s7_8=0x7f090102;
        public static final int s7_9=0x7f090103;
        public static final int saturday=0x7f09002b;
        public static final int schedule_text_1=0x7f090106;
        public static final int schedule_text_1_DHPPL=0x7f09005e;
        public static final int schedule_text_1_FVRCP=0x7f09005f;
        public static final int schedule_text_2=0x7f090060;
        public static final int schedule_text_3=0x7f090061;
        public static final int schedule_text_4=0x7f090062;
        public static final int select_animal=0x7f09007f;
        public static final int select_category=0x7f090081;
        public static final int select_date=0x7f09002e;
        public static final int select_diseases=0x7f090092;
        public static final int select_emergency=0x7f090091;
        public static final int select_inapplicable_symptoms=0x7f09008c;
        public static final int select_location=0x7f090035;
        public static final int select_size=0x7f090036;
        public static final int select_stamp=0x7f090037;
        public static final int select_three_symptoms=0x7f09008b;
        public static final int share=0x7f090048;
        public static final int skin_trouble=0x7f090082;
        public static final int sleepy=0x7f090042;
        public static final int stamp_option=0x7f09002f;
        public static final int sub01_msg_01=0x7f090031;
        public static final int sunday=0x7f09002c;
        public static final int three_years=0x7f09005a;
        public static final int thursday=0x7f090029;
        public static final int time_of_mosquito_appearance=0x7f09005c;
        public static final int trademark=0x7f090020;
        public static final int tuesday=0x7f090027;
        public static final int twitter_status_cancel_message=0x7f090011;
        public static final int twitter_status_cancel_title=0x7f090010;
        public static final int vaccination=0x7f090056;
        public static final int vaccination_due_date=0x7f090058;
        public static final int view_journal=0x7f090024;
        public static final int view_schedule=0x7f090052;
        public static final int vomiting_and_diarrhea=0x7f090087;
        public static final int way_to_go=0x7f090043;
        public static final int wednesday=0x7f090028;
        public static final int well_done=0x7f09003f;
        public static final int who_am_i=0x7f09003a;
        public static final int write_contents=0x7f090030;
        public static final int write_journal=0x7f090025;
        public static final int yelp=0x7f090039;
        public static final int you_know_what_i_think=0x7f09003e;
        public static final int yum_yum=0x7f090044;
        public static final int twitter_consumer_key=0x7f090107;
        public static final int twitter_consumer_secret=0x7f090108;
        public static final int twitter_callback_url=0x7f090109;
        public static final int facebook_app_id=0x7f09010a;
        public static final int facebook_app_secret=0x7f09010b;
        public static final int facebook_callback_url=0x7f09010c;
        public static final int msg_facebook_post_success=0x7f09010d;
        public static final int msg_facebook_post_fail=0x7f09010e;
    }
    public static final class style {
        public static final int NoTitleOverlay=0x7f0a0000;
        public static final int main_menu_button=0x7f0a0001;
        public static final int diary_content=0x7f0a0002;
        public static final int all_fill_parent=0x7f0a0003;
        public static final int all_wrap_content=0x7f0a0004;
        public static final int width_wrap_content=0x7f0a0005;
        public static final int height_wrap_content=0x7f0a0006;
        public static final int subTitle=0x7f0a0007;
        public static final int medicine_category=0x7f0a0008;
        public static final int medicine_check=0x7f0a0009;
        public static final int bold=0x7f0a000a;
    }
    public static final class styleable {
        /**  –––– CalculateAge ––––
         */
        public static final int[] CalculateAge = { 0x7f01000d, 0x7f01000e };
        /**  Magnifier attrs 
 */
        public static final int CalculateAge_magnifier = 0;
        /**  Age 
 */
        public static final int CalculateAge_age = 1;
        /**  Attributes that can be used with a CheckedTextView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #CheckedTextView_checked com.obveza:checked}</code></td><td></td></tr>
           <tr><td><code>{@link #CheckedTextView_checkMark com.obveza:checkMark}</code></td><td></td></tr>
           </table>
           @see #CheckedTextView_checked
           @see #CheckedTextView_checkMark
         */
        public static final int[] CheckedTextView = { 0x7f01000f, 0x7f010010 };
        /**
          <p>This symbol is the offset where the {@link com.obveza.R.attr#checked}
          attribute's value can be found in the {@link #CheckedTextView} array.


          <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
          @attr description
         */
        public static final int CheckedTextView_checked = 0;
        /** <p>This symbol is the offset where the {@link com.obveza.R.attr#checkMark}
          attribute's value can be found in the {@link #CheckedTextView} array.


          <p>Must be a reference to another
   resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
          @attr description
         */
        public static final int CheckedTextView_checkMark = 1;
        /** Attributes that can be used with a FootLabel.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #FootLabel_labelTitle com.obveza:labelTitle}</code></td><td></td></tr>
           <tr><td><code>{@link #FootLabel_labelColor com.obveza:labelColor}</code></td><td></td></tr>
           <tr><td><code>{@link #FootLabel_labelSize com.obveza:labelSize}</code></td><td></td></tr>
           </table>
           @see #FootLabel_labelColor
           @see #FootLabel_labelSize
           @see #FootLabel_labelTitle
         */
        public static final int[] FootLabel = { 0x7f010004, 0x7f010005, 0x7f010006 };
        /**
          <p>This symbol is the offset where the {@link com.obveza.R.attr#labelColor}
          attribute's value can be found in the {@link #FootLabel} array.
          @attr description
         */
        public static final int FootLabel_labelColor = 1;
        /** <p>This symbol is the offset where the {@link com.obveza.R.attr#labelSize}
          attribute's value can be found in the {@link #FootLabel} array.
          @attr description
         */
        public static final int FootLabel_labelSize = 2;
        /**
          <p>This symbol is the offset where the {@link com.obveza.R.attr#labelTitle}
          attribute's value can be found in the {@link #FootLabel} array.
          @attr description
         */
        public static final int FootLabel_labelTitle = 0;
        /**  –––– NavigationBar ––––
         */
        public static final int[] NavigationBar = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003 };
        /**  Back Button Image 
 */
        public static final int NavigationBar_backButton = 0;
        /**  Home Button Image 
 */
        public static final int NavigationBar_homeButton = 1;
        /**  Navigation Title 
 */
        public static final int NavigationBar_navigationTitle = 2;
        /**  Navigation Title Image 
 */
        public static final int NavigationBar_navigationImageTitle = 3;
        /**  –––– PhotoPreview ––––
         */
        public static final int[] PhotoPreview = { 0x7f01000a, 0x7f01000b };
        /**  preview image 
 */
        public static final int PhotoPreview_preview = 0;
        /**  Stemp position 
 */
        public static final int PhotoPreview_place = 1;
        /**  –––– StempOption ––––
         */
        public static final int[] StempOption = { 0x7f010007, 0x7f010008, 0x7f010009 };
        /**  Round 
 */
        public static final int StempOption_round = 0;
        /**  Stemp 
 */
        public static final int StempOption_stemp = 1;
        /**  Proportion 
 */
        public static final int StempOption_offset = 2;
        /**  –––– StempPosition ––––
         */
        public static final int[] StempPosition = { 0x7f01000c };
        /**  Stemp 
 */
        public static final int StempPosition_positionSrc = 0;
    };
}
