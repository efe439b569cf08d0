/*
 * Maps each resource name the app refers to onto a fixed int handle, with one nested holder class
 * per resource kind in the shape of Android's R class: arrays, attributes, colors, drawables, view
 * ids, layouts, the launcher mipmap, plurals, raw files, strings, styles and styleable attribute
 * sets. The holders run no logic and share no state, except that styleable builds its int arrays
 * from attr fields when it is first initialized. As written, the holders' value ranges do not
 * overlap and rise in declaration order, from array at 2130903043 up to style at 2132018347, so
 * among these fields a value alone shows which holder it came from. Every handle is a plain int,
 * so the compiler cannot tell a color handle from a layout or view id handle; passing a field from
 * the wrong holder compiles and only goes wrong at run time.
 */
package com.ixrenex.labible;

/**
 * Final with a private constructor, so it is neither subclassed nor instantiated from outside;
 * callers reach it only through static fields of the nested holders, as in
 * AppResources.color.white. Several names appear in more than one holder as separate ints:
 * directory_back, icon_ad, read_last and read_next are both drawable and id fields, and
 * setting_title is both an id and a string field. A call site must therefore name the holder to
 * get the handle it means, since the same name in another holder carries a different value.
 */
public final class AppResources {
    /**
     * Private access stops construction from other top-level classes; Java still allows code
     * inside AppResources and its nested holders to call it, and none of the shown code does.
     */
    private AppResources() {}

    /**
     * Holds handles for array resources, reached as AppResources.array.month_name. Like every
     * field in these holders it is public static and not final, so it is not a compile-time
     * constant: other classes read the field's current value at run time rather than an inlined
     * copy, it cannot serve as a switch case label, and an assignment anywhere would change what
     * every later reader sees.
     */
    public static final class array {
        public static int month_name = 2130903043;
        private array() {}
    }

    /**
     * Holds handles for custom view attributes. styleable reads these six fields in its static
     * initializer, so attr is initialized before styleable's arrays exist; those arrays copy the
     * values present at that moment, and assigning an attr field afterwards does not change the
     * copies already stored in them.
     */
    public static final class attr {
        /**
         * The only member of the DefaultEmptyView set; styleable.DefaultEmptyView holds it at
         * index 0, which is the value of DefaultEmptyView_emptyText.
         */
        public static int emptyText = 2130969021;
        /**
         * Pairs with title in styleable.DefaultToolbar, where leftIcon comes first; the pair is
         * ascending by value (2130969292 before 2130969760), and DefaultToolbar_leftIcon and
         * DefaultToolbar_title record positions 0 and 1 of that array.
         */
        public static int leftIcon = 2130969292;
        /**
         * The three option attributes have consecutive values 2130969482, 2130969483 and
         * 2130969484 and appear in styleable.MineOptionView in that same order, which is why
         * optionHideEnd, optionIcon and optionName get indexes 0, 1 and 2 there.
         */
        public static int optionHideEnd = 2130969482;
        public static int optionIcon = 2130969483;
        public static int optionName = 2130969484;
        /**
         * Reached from styleable only through DefaultToolbar, at index 1; it is the highest
         * attribute handle here at 2130969760.
         */
        public static int title = 2130969760;
        /**
         * Same pattern as every holder: a private constructor because the class only groups static
         * fields and never needs an instance.
         */
        private attr() {}
    }

    /**
     * Holds color handles. Most names carry a hex digit group, sometimes followed by a further
     * suffix such as _50a or _30; those suffixes are only part of the field name. A handle is not
     * itself a color: handing black (2131099761) to an API that expects a color int would use
     * those bits as the color, so the handle has to be resolved through a resource lookup first.
     */
    public static final class color {
        /**
         * black through black_80a take the consecutive values 2131099761 to 2131099769, one per
         * suffix, and the next field, color_121212, jumps to 2131099788; arithmetic on these
         * handles holds only within runs that are consecutive as written.
         */
        public static int black = 2131099761;
        public static int black_121212 = 2131099762;
        public static int black_16a = 2131099763;
        public static int black_252525 = 2131099764;
        public static int black_30a = 2131099765;
        public static int black_333333 = 2131099766;
        public static int black_36a = 2131099767;
        public static int black_50a = 2131099768;
        public static int black_80a = 2131099769;
        public static int color_121212 = 2131099788;
        public static int color_130A00_89 = 2131099789;
        public static int color_1e1103 = 2131099790;
        public static int color_1f2921 = 2131099791;
        public static int color_333333 = 2131099792;
        public static int color_40ffa000 = 2131099793;
        public static int color_47c71c = 2131099794;
        public static int color_848181 = 2131099795;
        public static int color_979797_70 = 2131099796;
        public static int color_9a4a00 = 2131099797;
        public static int color_b16a00 = 2131099798;
        /**
         * color_b16a00 (2131099798) and color_b16a00_real (2131099799) are separate handles
         * despite sharing a hex group, so using one in place of the other refers to a different
         * resource entry.
         */
        public static int color_b16a00_real = 2131099799;
        public static int color_b64c20 = 2131099800;
        public static int color_c55f00 = 2131099801;
        public static int color_cf8414 = 2131099802;
        public static int color_d5d5ff = 2131099803;
        public static int color_e0e0e0 = 2131099804;
        public static int color_eaeaff = 2131099805;
        public static int color_ec5757 = 2131099806;
        public static int color_ed9f49 = 2131099807;
        public static int color_f08e30 = 2131099808;
        public static int color_f09338 = 2131099809;
        public static int color_f28c35 = 2131099810;
        public static int color_f28c35_10 = 2131099811;
        public static int color_f28c35_20 = 2131099812;
        public static int color_f28c35_30 = 2131099813;
        public static int color_f28c35_50 = 2131099814;
        public static int color_f47105 = 2131099815;
        public static int color_f4d9ac = 2131099816;
        public static int color_fcf9f0 = 2131099817;
        public static int color_ff2a00 = 2131099818;
        public static int color_ffa151_10 = 2131099819;
        public static int color_ffb500 = 2131099820;
        public static int color_ffb74d = 2131099821;
        public static int color_ffbe59 = 2131099822;
        public static int color_ffc769 = 2131099823;
        public static int color_ffd78f = 2131099824;
        public static int color_ffdfbe = 2131099825;
        public static int color_ffe4b6 = 2131099826;
        public static int color_ffe8d1 = 2131099827;
        public static int color_ffe9c4 = 2131099828;
        public static int color_fff6c4 = 2131099829;
        public static int color_fffaf5 = 2131099830;
        public static int color_fffbf0 = 2131099831;
        /**
         * color_translate (2131099832) and transparent (2131100684) are distinct handles with
         * distinct values in different parts of the holder; nothing in this class ties one to the
         * other.
         */
        public static int color_translate = 2131099832;
        public static int gray_434342 = 2131099890;
        public static int gray_434342_0a = 2131099891;
        public static int gray_575757 = 2131099892;
        public static int gray_666666 = 2131099893;
        public static int gray_959595 = 2131099894;
        public static int gray_999999 = 2131099895;
        public static int gray_a3a3a3 = 2131099896;
        public static int gray_d1d1d1 = 2131099897;
        public static int gray_e5e5e5 = 2131099898;
        public static int gray_e5e5e5_28a = 2131099899;
        public static int gray_e5e5e5_36a = 2131099900;
        public static int gray_e6e6e6 = 2131099901;
        public static int gray_f9f9f9 = 2131099902;
        public static int orange_36220c = 2131100645;
        public static int orange_382413 = 2131100646;
        public static int orange_3b2413 = 2131100647;
        public static int orange_3b2911_0a = 2131100648;
        public static int orange_ffe4c1 = 2131100649;
        public static int purple_1c0b27 = 2131100658;
        public static int purple_200 = 2131100659;
        /**
         * The only color name with uppercase hex letters; Java names are case-sensitive, so a call
         * site spelling it purple_2d123d does not compile against this holder. It sorts between
         * purple_200 and purple_500 because '0' comes before 'D' in character order, giving it
         * 2131100660.
         */
        public static int purple_2D123D = 2131100660;
        public static int purple_500 = 2131100661;
        public static int purple_584e43 = 2131100662;
        public static int purple_66488f = 2131100663;
        public static int purple_67488e = 2131100664;
        public static int purple_67488f_0a = 2131100665;
        public static int purple_700 = 2131100666;
        public static int purple_faf3ff = 2131100667;
        public static int teal_200 = 2131100680;
        public static int teal_700 = 2131100681;
        public static int transparent = 2131100684;
        /**
         * white at 2131100685 is followed by white_10a through white_80a at 2131100686 to
         * 2131100692, and yellow_ffefde at 2131100693 closes the holder as its highest value.
         */
        public static int white = 2131100685;
        public static int white_10a = 2131100686;
        public static int white_13a = 2131100687;
        public static int white_20a = 2131100688;
        public static int white_30a = 2131100689;
        public static int white_40a = 2131100690;
        public static int white_50a = 2131100691;
        public static int white_80a = 2131100692;
        public static int yellow_ffefde = 2131100693;
        private color() {}
    }

    /**
     * Holds drawable handles. Names fall into families by prefix (bg_, shape_, ic_, icon_, image_,
     * img_) and into numbered series; a series is a set of separate fields, not an indexed array,
     * so code that needs the nth member of a series has to map the index to a field itself or rely
     * on the values being consecutive as written.
     */
    public static final class drawable {
        public static int ad_close = 2131230849;
        public static int ad_logo = 2131230850;
        /**
         * The author entries come in pairs of an avatar and a matching _blur_bg, and each pair's
         * values are adjacent with the avatar first, for example 2131231204 and 2131231205 for the
         * first pair. Computing the background handle as avatar + 1 would hold only while that
         * adjacency stays as written; naming both fields keeps a call site independent of the
         * numbering.
         */
        public static int author_bob_arbogast_avatar = 2131231204;
        public static int author_bob_arbogast_avatar_blur_bg = 2131231205;
        public static int author_darrell_delaney_avatar = 2131231206;
        public static int author_darrell_delaney_avatar_blur_bg = 2131231207;
        public static int author_evan_heerema_avatar = 2131231208;
        public static int author_evan_heerema_avatar_blur_bg = 2131231209;
        public static int author_george_koopmans_avatar = 2131231210;
        public static int author_george_koopmans_avatar_blur_bg = 2131231211;
        public static int author_hernandes_lopes_avatar = 2131231212;
        public static int author_hernandes_lopes_avatar_blur_bg = 2131231213;
        public static int author_joe_huizenga_avatar = 2131231214;
        public static int author_joe_huizenga_avatar_blur_bg = 2131231215;
        public static int author_joel_vande_werken_avatar = 2131231216;
        public static int author_joel_vande_werken_avatar_blur_bg = 2131231217;
        public static int author_julia_prins_vanderveen_avatar = 2131231218;
        public static int author_julia_prins_vanderveen_avatar_blur_bg = 2131231219;
        public static int author_kent_van_til_avatar = 2131231220;
        public static int author_kent_van_til_avatar_blur_bg = 2131231221;
        public static int author_kristopher_walhof_avatar = 2131231222;
        public static int author_kristopher_walhof_avatar_blur_bg = 2131231223;
        public static int bg_1e1103_00 = 2131231226;
        public static int bg_241101_1e1103 = 2131231227;
        public static int bg_2b231a_00 = 2131231228;
        public static int bg_2c241c_282016 = 2131231229;
        public static int bg_black12_28 = 2131231230;
        public static int bg_black25_25dp = 2131231231;
        public static int bg_btn_b16100_21dp = 2131231232;
        public static int bg_btn_gray_21dp = 2131231233;
        /**
         * bg_button_morning_pray is a background handle; it is unrelated by value to the
         * pray_morning drawable at 2131231915 or to the pray_title_morning string, even though the
         * names overlap.
         */
        public static int bg_button_morning_pray = 2131231234;
        public static int bg_cbc0f7_dad1f8_r20 = 2131231235;
        public static int bg_cf8414_b16a00_r30 = 2131231236;
        public static int bg_delete_bookmark = 2131231237;
        public static int bg_devotion_notification_center = 2131231238;
        public static int bg_devotion_notification_default = 2131231239;
        public static int bg_dialog_checkin_center = 2131231240;
        public static int bg_dialog_quiz_checkin = 2131231241;
        public static int bg_dir_selected = 2131231242;
        public static int bg_dir_unselected = 2131231243;
        public static int bg_directory_tool_sign = 2131231244;
        public static int bg_eb8c31_00 = 2131231245;
        public static int bg_eb8c31_fdae54 = 2131231246;
        public static int bg_eb8c31_fff4e8 = 2131231247;
        public static int bg_empty_default = 2131231248;
        public static int bg_f39e32_white = 2131231249;
        public static int bg_f8c38c_fcd5ad_r20 = 2131231250;
        public static int bg_f9a6a6_fcb7b6_r20 = 2131231251;
        public static int bg_ffdfbe_ffffff_top_r20 = 2131231252;
        public static int bg_ffefdf_white_top23 = 2131231253;
        public static int bg_gray66_1 = 2131231254;
        public static int bg_home_jump_card = 2131231255;
        public static int bg_indicator_select = 2131231256;
        /**
         * bg_new_splash (2131231257) is a separate entry from the bg_splash series further down.
         */
        public static int bg_new_splash = 2131231257;
        public static int bg_noti_center = 2131231258;
        public static int bg_noti_quiz_big = 2131231259;
        public static int bg_noti_quiz_small = 2131231260;
        public static int bg_noti_read_big = 2131231261;
        public static int bg_noti_read_btn = 2131231262;
        public static int bg_notifi_guide_top = 2131231263;
        public static int bg_notification_day1_big = 2131231264;
        public static int bg_notification_day2_big = 2131231265;
        public static int bg_notification_listen_center = 2131231266;
        public static int bg_notification_listen_default = 2131231267;
        public static int bg_notification_night1_big = 2131231268;
        public static int bg_notification_night_2_big = 2131231269;
        /**
         * bg_pray sits at 2131231270, between bg_notification_night_2_big and bg_quiz_check_green,
         * purely because names are ordered as text; its value says nothing about which screen uses
         * it.
         */
        public static int bg_pray = 2131231270;
        public static int bg_quiz_check_green = 2131231271;
        public static int bg_quiz_check_light = 2131231272;
        public static int bg_quiz_check_ok = 2131231273;
        public static int bg_quiz_checkin = 2131231274;
        public static int bg_quiz_checkin_big = 2131231275;
        public static int bg_quiz_checkin_small = 2131231276;
        public static int bg_quiz_noti_button = 2131231277;
        public static int bg_quiz_noti_no = 2131231278;
        public static int bg_quiz_noti_yes = 2131231279;
        public static int bg_r10_white10 = 2131231280;
        public static int bg_r10_white30 = 2131231281;
        public static int bg_r15 = 2131231282;
        public static int bg_r20 = 2131231283;
        public static int bg_read_top_20dp = 2131231284;
        public static int bg_read_top_btn_12dp = 2131231285;
        public static int bg_seek_bar_white = 2131231286;
        public static int bg_size5_round_blac = 2131231287;
        public static int bg_size5_round_white = 2131231288;
        /**
         * The small notification backgrounds run bg_small_notification_day, day1, day2 and
         * day_center from 2131231289 to 2131231292, then night, night1 and night2 from 2131231293
         * to 2131231295; in each run the unsuffixed name comes first, so day + 1 is day1 but day +
         * 3 is day_center, not a third day image.
         */
        public static int bg_small_notification_day = 2131231289;
        public static int bg_small_notification_day1 = 2131231290;
        public static int bg_small_notification_day2 = 2131231291;
        public static int bg_small_notification_day_center = 2131231292;
        public static int bg_small_notification_night = 2131231293;
        public static int bg_small_notification_night1 = 2131231294;
        public static int bg_small_notification_night2 = 2131231295;
        /**
         * bg_splash (2131231296) is directly followed by bg_splash_1 to bg_splash_4 (2131231297 to
         * 2131231300), so bg_splash + n equals bg_splash_n for n from 1 to 4 as the values stand,
         * and bg_splash + 5 lands on bg_splash_btn instead of a fifth image.
         */
        public static int bg_splash = 2131231296;
        public static int bg_splash_1 = 2131231297;
        public static int bg_splash_2 = 2131231298;
        public static int bg_splash_3 = 2131231299;
        public static int bg_splash_4 = 2131231300;
        public static int bg_splash_btn = 2131231301;
        public static int bg_stoke_1_top_right_r10 = 2131231302;
        public static int bg_stroke_1_white30_r26 = 2131231303;
        public static int bg_tools_dialog = 2131231304;
        public static int bg_w6_h6_round = 2131231305;
        public static int bg_white_00 = 2131231306;
        public static int bg_white_100dp = 2131231307;
        public static int bg_white_16_stroke_0_5 = 2131231308;
        public static int bg_white_25dp = 2131231309;
        public static int bg_white_lt_rt_20 = 2131231310;
        public static int bg_white_stroke_e5_0_5_16 = 2131231311;
        public static int bg_white_top_28 = 2131231312;
        public static int chapter_item_bookmark = 2131231448;
        public static int custom_thumb = 2131231468;
        public static int custom_track = 2131231469;
        public static int devotion_quotation_marks = 2131231475;
        /**
         * The read dialog icons come in selected/unselected pairs: dialog_read_bookmark 2131231476
         * and dialog_read_bookmark_unselected 2131231477, then dialog_read_note 2131231478 and
         * dialog_read_note_unselected 2131231479. A toggle that swaps icons has to name both
         * fields of the right pair.
         */
        public static int dialog_read_bookmark = 2131231476;
        public static int dialog_read_bookmark_unselected = 2131231477;
        public static int dialog_read_note = 2131231478;
        public static int dialog_read_note_unselected = 2131231479;
        public static int directory_back = 2131231480;
        public static int directory_book_select = 2131231481;
        public static int guide_bg = 2131231485;
        public static int guide_icon = 2131231486;
        /**
         * home_bg_1 to home_bg_6 are consecutive, 2131231487 to 2131231492, and home_bg_read
         * follows at 2131231493; a range test from home_bg_1 to home_bg_6 selects exactly the six
         * numbered images, while adding 6 to home_bg_1 already reaches home_bg_read.
         */
        public static int home_bg_1 = 2131231487;
        public static int home_bg_2 = 2131231488;
        public static int home_bg_3 = 2131231489;
        public static int home_bg_4 = 2131231490;
        public static int home_bg_5 = 2131231491;
        public static int home_bg_6 = 2131231492;
        public static int home_bg_read = 2131231493;
        public static int home_morning = 2131231494;
        public static int home_night = 2131231495;
        public static int ic_checkin_yes = 2131231540;
        /**
         * ic_fivestar_gray (2131231543) and ic_fivestar_light (2131231544) are the two states of
         * one star icon, each a separate handle.
         */
        public static int ic_fivestar_gray = 2131231543;
        public static int ic_fivestar_light = 2131231544;
        public static int ic_noti_pray = 2131231553;
        public static int ic_noti_quiz_no_small = 2131231554;
        public static int ic_noti_quiz_yes_small = 2131231555;
        public static int ic_noti_read = 2131231556;
        public static int ic_noti_read_icon = 2131231557;
        public static int ic_notification_close = 2131231558;
        public static int ic_notification_dialog_close = 2131231559;
        public static int ic_notification_disk = 2131231560;
        public static int ic_notification_left = 2131231561;
        public static int ic_notification_play_big = 2131231562;
        public static int ic_notification_play_small = 2131231563;
        public static int ic_notification_right = 2131231564;
        public static int ic_notification_start = 2131231565;
        public static int ic_quiz_back = 2131231566;
        public static int ic_quiz_cup_light = 2131231567;
        public static int ic_quiz_gold = 2131231568;
        public static int ic_quiz_great1 = 2131231569;
        public static int ic_quiz_great2 = 2131231570;
        public static int ic_quiz_hint = 2131231571;
        public static int ic_quiz_noti_cross = 2131231572;
        public static int ic_quiz_noti_yes = 2131231573;
        public static int ic_quiz_quit = 2131231574;
        public static int ic_quiz_resume = 2131231575;
        public static int ic_quiz_reward = 2131231576;
        public static int ic_quiz_right = 2131231577;
        public static int ic_quiz_setting = 2131231578;
        public static int ic_quiz_time = 2131231579;
        public static int ic_quiz_wrong = 2131231580;
        public static int ic_recovery_ad = 2131231581;
        public static int ic_recovery_alerm = 2131231582;
        public static int icon_ad = 2131231584;
        public static int icon_back_black_white = 2131231585;
        public static int icon_back_blue = 2131231586;
        public static int icon_back_orange = 2131231587;
        public static int icon_back_red = 2131231588;
        public static int icon_back_white = 2131231589;
        public static int icon_back_white_black = 2131231590;
        public static int icon_close_pink = 2131231591;
        public static int icon_devotion_common = 2131231592;
        public static int icon_download = 2131231593;
        public static int icon_download_stop = 2131231594;
        public static int icon_download_success = 2131231595;
        public static int icon_downloading = 2131231596;
        public static int icon_empty = 2131231597;
        public static int icon_font_bible_quiz = 2131231598;
        public static int icon_font_quiz = 2131231599;
        public static int icon_gift_big = 2131231600;
        public static int icon_gift_middle = 2131231601;
        public static int icon_gift_small = 2131231602;
        public static int icon_looper_one = 2131231603;
        public static int icon_menu = 2131231604;
        public static int icon_mine_bookmarks = 2131231605;
        public static int icon_mine_note = 2131231606;
        public static int icon_mine_prayer = 2131231607;
        public static int icon_mine_read = 2131231608;
        public static int icon_mine_right_back = 2131231609;
        public static int icon_mine_setting = 2131231610;
        /**
         * The ten notification heads are ordered as text, not by number: head1 is 2131231611,
         * head10 is 2131231612 and head2 is 2131231613, through head9 at 2131231620. So head1 + 1
         * is head10, and head1 + 2 is head2; picking head n by adding n - 1 to head1 gives the
         * wrong image for every n from 2 to 10.
         */
        public static int icon_notification_head1 = 2131231611;
        public static int icon_notification_head10 = 2131231612;
        public static int icon_notification_head2 = 2131231613;
        public static int icon_notification_head3 = 2131231614;
        public static int icon_notification_head4 = 2131231615;
        public static int icon_notification_head5 = 2131231616;
        public static int icon_notification_head6 = 2131231617;
        public static int icon_notification_head7 = 2131231618;
        public static int icon_notification_head8 = 2131231619;
        public static int icon_notification_head9 = 2131231620;
        public static int icon_ok_orange = 2131231621;
        public static int icon_ok_white = 2131231622;
        /**
         * Each playback icon has an _oriange twin right after it: icon_paused 2131231623 and its
         * twin 2131231624, icon_play_loading 2131231625 and its twin 2131231626, icon_playing
         * 2131231628 and its twin 2131231629, with icon_play_speed_bg between the loading and
         * playing pairs at 2131231627. The spelling oriange is part of each field name and must be
         * used exactly.
         */
        public static int icon_paused = 2131231623;
        public static int icon_paused_oriange = 2131231624;
        public static int icon_play_loading = 2131231625;
        public static int icon_play_loading_oriange = 2131231626;
        public static int icon_play_speed_bg = 2131231627;
        public static int icon_playing = 2131231628;
        public static int icon_playing_oriange = 2131231629;
        public static int icon_pray_black = 2131231630;
        public static int icon_pray_white = 2131231631;
        public static int icon_quiz_gold_cup = 2131231632;
        public static int icon_quiz_select = 2131231633;
        public static int icon_quiz_unselect = 2131231634;
        public static int icon_read_loop = 2131231635;
        public static int icon_read_next = 2131231636;
        public static int icon_reading_style = 2131231637;
        public static int icon_star = 2131231638;
        public static int icon_timer = 2131231639;
        public static int icon_user = 2131231640;
        public static int icon_wifi_disable = 2131231641;
        public static int icon_wifi_enable = 2131231642;
        public static int image_bible_reading_bg = 2131231643;
        public static int image_big_star = 2131231644;
        public static int image_devpotion = 2131231645;
        public static int image_fivestar_guide_head = 2131231646;
        public static int image_float_window_dialog_guide = 2131231647;
        public static int image_night_moon = 2131231648;
        public static int image_pray_home = 2131231649;
        /**
         * image_pray_morning_1, image_pray_morning_2, image_pray_night_1 and image_pray_night_2
         * run from 2131231650 to 2131231653 in that order, so the morning and night pairs are
         * adjacent rather than interleaved.
         */
        public static int image_pray_morning_1 = 2131231650;
        public static int image_pray_morning_2 = 2131231651;
        public static int image_pray_night_1 = 2131231652;
        public static int image_pray_night_2 = 2131231653;
        public static int image_pray_result_top = 2131231654;
        public static int image_prize_big = 2131231655;
        public static int image_prize_gray = 2131231656;
        public static int image_quiz_entry_bg = 2131231657;
        public static int image_quiz_entry_bg_home = 2131231658;
        public static int image_quiz_gift = 2131231659;
        public static int image_quiz_result_bg = 2131231660;
        public static int image_quiz_result_top_bg = 2131231661;
        public static int image_reading_bg = 2131231662;
        public static int image_sound_style_female = 2131231663;
        public static int image_sound_style_male = 2131231664;
        public static int image_splash_bg = 2131231665;
        public static int image_sun = 2131231666;
        public static int img_quiz_bg_blur = 2131231667;
        /**
         * img_splash_1 to img_splash_3 are 2131231668 to 2131231670, a different series from
         * image_splash_bg and from bg_splash_1 to bg_splash_4; img_splash_btn_shine follows at
         * 2131231671.
         */
        public static int img_splash_1 = 2131231668;
        public static int img_splash_2 = 2131231669;
        public static int img_splash_3 = 2131231670;
        public static int img_splash_btn_shine = 2131231671;
        public static int input_cursor_color = 2131231673;
        public static int item_chapter_note = 2131231674;
        /**
         * The tab icons come in selected/unselected pairs, each with selected first: bible at
         * 2131231686 and 2131231687, home at 2131231688 and 2131231689, mine at 2131231690 and
         * 2131231691. The pairs are ordered by name, so a switch between states has to name the
         * right pair's two fields.
         */
        public static int main_bible_selected = 2131231686;
        public static int main_bible_unselected = 2131231687;
        public static int main_home_selected = 2131231688;
        public static int main_home_unselected = 2131231689;
        public static int main_mine_selected = 2131231690;
        public static int main_mine_unselected = 2131231691;
        public static int mine_app_icon = 2131231856;
        public static int mine_top_bg = 2131231857;
        public static int note_delete = 2131231896;
        public static int pray_left_back_scroll = 2131231912;
        public static int pray_left_back_unscroll = 2131231913;
        public static int pray_little_icon_btn = 2131231914;
        public static int pray_morning = 2131231915;
        public static int pray_night = 2131231916;
        public static int pray_result_days_icon = 2131231917;
        public static int pray_result_top_icon = 2131231918;
        public static int pray_result_top_rotate_bg = 2131231919;
        /**
         * read_down, read_last and read_next are drawable handles; the id holder also has
         * read_last and read_next with values 2131363284 and 2131363285, so
         * AppResources.drawable.read_next (2131231922) is not the view id of the same name.
         */
        public static int read_down = 2131231920;
        public static int read_last = 2131231921;
        public static int read_next = 2131231922;
        public static int shape_1affffff_r = 2131231923;
        public static int shape_5c000000_r20 = 2131231924;
        public static int shape_66000000_r = 2131231925;
        public static int shape_b16a00_r26 = 2131231926;
        public static int shape_b16a00_sffd7af_w1_r = 2131231927;
        public static int shape_b16a00_sffd7af_w1_r_lb0 = 2131231928;
        public static int shape_b3000000_r20 = 2131231929;
        public static int shape_bg_aa50ff_r8 = 2131231930;
        public static int shape_bg_black16_lrtb10 = 2131231931;
        public static int shape_bg_black36_lrtb20 = 2131231932;
        public static int shape_bg_gradient_gray = 2131231933;
        public static int shape_bg_gradient_origin = 2131231934;
        public static int shape_bg_gradient_purple = 2131231935;
        public static int shape_bg_white_lrtb_28 = 2131231936;
        public static int shape_cc00ff41_r = 2131231937;
        public static int shape_ccff2500_r = 2131231938;
        public static int shape_cf8414_b16a00_r27 = 2131231939;
        public static int shape_circle_black_30a = 2131231940;
        public static int shape_d5d5ff_eaeaff_r10dp = 2131231941;
        public static int shape_e0a261_r6 = 2131231942;
        public static int shape_f47105_ffb500_r26 = 2131231943;
        public static int shape_f9d6b1_r6 = 2131231944;
        public static int shape_ffdfbe_ffff_r10dp = 2131231945;
        public static int shape_ffe8d1_r20 = 2131231946;
        public static int shape_ffe9c4_r11 = 2131231947;
        public static int shape_fff6c4_ffbe59_r12 = 2131231948;
        public static int shape_ffffff_alpha_10_r15 = 2131231949;
        public static int shape_ffffff_r20_top = 2131231950;
        public static int shape_g_ff000000_00000000 = 2131231951;
        public static int shape_g_ffd6ac_00fff5ea = 2131231952;
        public static int shape_rect_f4d9ac = 2131231953;
        public static int shape_red_round = 2131231954;
        public static int shape_round_ed9f49_f08e30 = 2131231955;
        public static int shape_round_ff2a00 = 2131231956;
        public static int shape_transparent = 2131231957;
        public static int shape_transparent_r10dp = 2131231958;
        public static int shape_white_r16dp = 2131231959;
        public static int shape_white_r30dp = 2131231960;
        public static int splash_slogan = 2131231961;
        /**
         * The highest drawable handle at 2131231963.
         */
        public static int toolbar_default_back = 2131231963;
        private drawable() {}
    }

    /**
     * Holds view id handles that layouts and code use to find views. Some names differ only by one
     * letter or by spelling style, such as ivClos and ivClose (2131362797 and 2131362798) or
     * cl_progress and clProgress (2131362395 and 2131362386), and each is its own id, so a lookup
     * with the wrong variant asks for a different number. Numbered ids are separate fields too;
     * code that walks them by index depends on how they happen to be numbered here.
     */
    public static final class id {
        public static int app_icon = 2131362281;
        public static int bg = 2131362320;
        public static int bg_image = 2131362321;
        public static int bible_read_progress = 2131362322;
        public static int bookmarksOptionView = 2131362334;
        public static int bottom_bg = 2131362336;
        public static int btn_bg_view = 2131362345;
        public static int chapter_list = 2131362370;
        public static int clAnswers = 2131362376;
        public static int clBottom = 2131362377;
        public static int clExtraTimeCost = 2131362378;
        public static int clFloatingwindow = 2131362379;
        public static int clHintCost = 2131362380;
        public static int clNotification = 2131362381;
        public static int clOverlay = 2131362382;
        public static int clOverlay2 = 2131362383;
        public static int clPrivacy = 2131362384;
        public static int clPrivacyPolicy = 2131362385;
        public static int clProgress = 2131362386;
        public static int clRewardCoinCnt = 2131362387;
        public static int clTermPolicy = 2131362388;
        public static int clTip = 2131362389;
        public static int clTop = 2131362390;
        public static int clWatch = 2131362391;
        public static int cl_content = 2131362392;
        public static int cl_download_info = 2131362393;
        public static int cl_gold_count = 2131362394;
        public static int cl_progress = 2131362395;
        public static int cl_result_native_ad_view = 2131362396;
        public static int cl_root = 2131362397;
        public static int content_card = 2131362423;
        public static int content_tv = 2131362425;
        public static int cpiTimer = 2131362430;
        public static int cvNodeItem = 2131362435;
        /**
         * days_icon (2131362438) precedes days_icon1 to days_icon7 (2131362439 to 2131362445), and
         * days_initials follows the same shape from 2131362446 to 2131362453. So days_icon + 7 is
         * days_icon7, while days_icon + 8 is already days_initials.
         */
        public static int days_icon = 2131362438;
        public static int days_icon1 = 2131362439;
        public static int days_icon2 = 2131362440;
        public static int days_icon3 = 2131362441;
        public static int days_icon4 = 2131362442;
        public static int days_icon5 = 2131362443;
        public static int days_icon6 = 2131362444;
        public static int days_icon7 = 2131362445;
        public static int days_initials = 2131362446;
        public static int days_initials1 = 2131362447;
        public static int days_initials2 = 2131362448;
        public static int days_initials3 = 2131362449;
        public static int days_initials4 = 2131362450;
        public static int days_initials5 = 2131362451;
        public static int days_initials6 = 2131362452;
        public static int days_initials7 = 2131362453;
        public static int defaultEmptyView = 2131362457;
        public static int delete_mark_button_cancel = 2131362459;
        public static int delete_mark_button_delete = 2131362460;
        public static int delete_mark_infor = 2131362461;
        public static int delete_note_button_delete = 2131362462;
        public static int delete_note_button_save = 2131362463;
        public static int delete_note_input_box = 2131362464;
        public static int devotion_author_avatar = 2131362472;
        public static int devotion_author_name = 2131362473;
        /**
         * The devotion_ and pray_ ids form parallel sets (back, bottom_btn_bg, bottom_gradient,
         * content, content_detail, content_from, nested_scroll_view, result_back, space,
         * weakly_tracker), but they are not the same shape: only devotion_ has author_avatar,
         * author_name and bg, and only pray_ has content_from2 and greetings, with prayBg as a
         * separate id. Code shared between the two screens cannot assume every devotion_ id has a
         * pray_ counterpart.
         */
        public static int devotion_back = 2131362474;
        public static int devotion_bg = 2131362475;
        public static int devotion_bottom_btn_bg = 2131362476;
        public static int devotion_bottom_gradient = 2131362477;
        public static int devotion_content = 2131362478;
        public static int devotion_content_detail = 2131362479;
        public static int devotion_content_from = 2131362480;
        public static int devotion_nested_scroll_view = 2131362481;
        public static int devotion_result_back = 2131362482;
        public static int devotion_space = 2131362483;
        public static int devotion_weakly_tracker = 2131362484;
        public static int dialog_cancel = 2131362486;
        public static int dialog_mark = 2131362487;
        public static int dialog_mark_title = 2131362488;
        public static int dialog_note = 2131362489;
        public static int dialog_note_title = 2131362490;
        public static int directory_back = 2131362493;
        public static int directory_book_item_select = 2131362494;
        public static int directory_book_item_title = 2131362495;
        public static int directory_item_list = 2131362496;
        public static int directory_item_title = 2131362497;
        public static int directory_list = 2131362498;
        public static int divView = 2131362504;
        public static int download_book_name = 2131362505;
        public static int download_chapter_count = 2131362506;
        public static int download_file_size = 2131362507;
        public static int download_progress = 2131362513;
        public static int flGoPrayer = 2131362572;
        public static int glCheck = 2131362587;
        public static int goBibleView = 2131362589;
        public static int goPrayerView = 2131362590;
        public static int goQuiz = 2131362591;
        public static int guide_line = 2131362597;
        public static int guild_line_2 = 2131362598;
        public static int guild_line_6 = 2131362599;
        /**
         * icDay1 to icDay7 are consecutive, 2131362655 to 2131362661, and icl_layout_native_ad
         * follows at 2131362662.
         */
        public static int icDay1 = 2131362655;
        public static int icDay2 = 2131362656;
        public static int icDay3 = 2131362657;
        public static int icDay4 = 2131362658;
        public static int icDay5 = 2131362659;
        public static int icDay6 = 2131362660;
        public static int icDay7 = 2131362661;
        public static int icl_layout_native_ad = 2131362662;
        public static int icon_ad = 2131362664;
        public static int icon_bottom = 2131362672;
        public static int imageView = 2131362682;
        public static int in_prayer_lottie = 2131362687;
        public static int in_prayer_progress = 2131362688;
        public static int in_prayer_text = 2131362689;
        public static int info_bg = 2131362692;
        public static int info_bg_center = 2131362693;
        public static int ivAd = 2131362787;
        public static int ivAnswerFlag = 2131362788;
        public static int ivBack = 2131362789;
        public static int ivBg = 2131362790;
        public static int ivBgIcon = 2131362791;
        public static int ivBigStar = 2131362792;
        public static int ivBingo = 2131362793;
        public static int ivCenter = 2131362794;
        public static int ivCenterBg = 2131362795;
        public static int ivClock = 2131362796;
        public static int ivClos = 2131362797;
        public static int ivClose = 2131362798;
        /**
         * ivCoin1, ivCoin2 and ivCoin3 are 2131362799 to 2131362801, a run of three with ivCommon
         * right after.
         */
        public static int ivCoin1 = 2131362799;
        public static int ivCoin2 = 2131362800;
        public static int ivCoin3 = 2131362801;
        public static int ivCommon = 2131362802;
        public static int ivDelete = 2131362803;
        public static int ivDisk = 2131362804;
        public static int ivDownload_success = 2131362805;
        public static int ivEnd = 2131362806;
        public static int ivExtraTime = 2131362807;
        public static int ivExtraTimeCostCoinIcon = 2131362808;
        public static int ivGold = 2131362809;
        public static int ivHead = 2131362810;
        public static int ivHeadFw = 2131362811;
        public static int ivHint = 2131362812;
        public static int ivHintCostCoinIcon = 2131362813;
        public static int ivIcon = 2131362814;
        public static int ivLeft = 2131362815;
        public static int ivLight = 2131362816;
        public static int ivNo = 2131362817;
        public static int ivOverlay2Title = 2131362818;
        public static int ivPlay = 2131362819;
        public static int ivQuit = 2131362820;
        public static int ivRead = 2131362821;
        public static int ivResume = 2131362822;
        public static int ivReward = 2131362823;
        public static int ivRewardAdIcon = 2131362824;
        public static int ivRewardCoinIcon = 2131362825;
        public static int ivRight = 2131362826;
        public static int ivSetting = 2131362827;
        public static int ivSmallStar = 2131362828;
        /**
         * ivSmallStar (2131362828) comes just before ivStar1 to ivStar5 (2131362829 to
         * 2131362833), and ivStart follows at 2131362834, so ivStar1 + 5 is ivStart, not a sixth
         * star.
         */
        public static int ivStar1 = 2131362829;
        public static int ivStar2 = 2131362830;
        public static int ivStar3 = 2131362831;
        public static int ivStar4 = 2131362832;
        public static int ivStar5 = 2131362833;
        public static int ivStart = 2131362834;
        public static int ivTopBg = 2131362835;
        public static int ivYes = 2131362836;
        public static int iv_app_launcher = 2131362838;
        public static int iv_bg_error = 2131362839;
        public static int iv_bible_play = 2131362840;
        public static int iv_change_playing = 2131362841;
        public static int iv_close = 2131362842;
        public static int iv_close_fw = 2131362843;
        public static int iv_content_image = 2131362844;
        public static int iv_download = 2131362845;
        /**
         * The gift ids are not a clean run: iv_gift_big is 2131362847, iv_gift_image 2131362848,
         * iv_gift_middle 2131362849 and iv_gift_small 2131362850, so big, middle and small are not
         * consecutive. The level labels tv_gift_big_level, tv_gift_middle_level and
         * tv_gift_small_level are consecutive at 2131363584 to 2131363586.
         */
        public static int iv_gift_big = 2131362847;
        public static int iv_gift_image = 2131362848;
        public static int iv_gift_middle = 2131362849;
        public static int iv_gift_small = 2131362850;
        public static int iv_moon = 2131362855;
        public static int iv_one_looper = 2131362856;
        public static int iv_play_next = 2131362857;
        public static int iv_play_prev = 2131362858;
        public static int iv_play_speed = 2131362859;
        public static int iv_sound_type = 2131362861;
        public static int iv_sun = 2131362862;
        public static int iv_timer = 2131362863;
        public static int iv_top = 2131362864;
        public static int iv_top_bg = 2131362865;
        public static int lavButton = 2131362869;
        public static int lavOverlay2 = 2131362870;
        public static int linear_scale = 2131362888;
        public static int llAddGold = 2131362892;
        public static int llCalender = 2131362893;
        public static int llContainer = 2131362894;
        public static int llOptions = 2131362895;
        public static int llOptions2 = 2131362896;
        public static int llOptions3 = 2131362897;
        public static int llPray = 2131362898;
        public static int llPrayer = 2131362899;
        public static int llRead = 2131362900;
        public static int llStudy = 2131362901;
        public static int llTip = 2131362902;
        public static int llUseData = 2131362903;
        public static int ll_style_1 = 2131362909;
        public static int llc_btn_1 = 2131362910;
        public static int lottie = 2131362912;
        public static int lottie_btn = 2131362913;
        public static int lpiLevelProgress = 2131362915;
        public static int main = 2131362917;
        public static int main_bottom_navigation = 2131362918;
        /**
         * The bottom tabs have four icon ids (2131362919 to 2131362922) followed by four text ids
         * (2131362923 to 2131362926); as written, tab n's icon and text differ by 4, for example
         * main_bottom_tab_iv2 at 2131362920 and main_bottom_tab_tv2 at 2131362924.
         */
        public static int main_bottom_tab_iv1 = 2131362919;
        public static int main_bottom_tab_iv2 = 2131362920;
        public static int main_bottom_tab_iv3 = 2131362921;
        public static int main_bottom_tab_iv4 = 2131362922;
        public static int main_bottom_tab_tv1 = 2131362923;
        public static int main_bottom_tab_tv2 = 2131362924;
        public static int main_bottom_tab_tv3 = 2131362925;
        public static int main_bottom_tab_tv4 = 2131362926;
        public static int main_container = 2131362927;
        /**
         * The native_ad_ ids run from native_ad_close at 2131363177 to native_ad_title at
         * 2131363185; native_self_ad_logo and native_selfrender_view come after a gap at
         * 2131363191 and 2131363192, and icl_layout_native_ad, result_native_ad_view and
         * cl_result_native_ad_view sit elsewhere by name.
         */
        public static int native_ad_close = 2131363177;
        public static int native_ad_content_image_area = 2131363178;
        public static int native_ad_desc = 2131363179;
        public static int native_ad_from = 2131363180;
        public static int native_ad_image = 2131363181;
        public static int native_ad_install_btn = 2131363182;
        public static int native_ad_logo = 2131363183;
        public static int native_ad_logo_container = 2131363184;
        public static int native_ad_title = 2131363185;
        public static int native_self_ad_logo = 2131363191;
        public static int native_selfrender_view = 2131363192;
        public static int nodesOptionView = 2131363203;
        public static int note_input_book_input_box = 2131363206;
        public static int note_input_book_row_content = 2131363207;
        public static int note_input_book_title = 2131363208;
        public static int note_input_button_cancel = 2131363209;
        public static int note_input_button_save = 2131363210;
        public static int permission = 2131363248;
        public static int play_seekbar = 2131363251;
        public static int prayBg = 2131363255;
        public static int pray_back = 2131363256;
        public static int pray_bottom_btn_bg = 2131363257;
        public static int pray_bottom_gradient = 2131363258;
        public static int pray_content = 2131363259;
        public static int pray_content_detail = 2131363260;
        public static int pray_content_from = 2131363261;
        public static int pray_content_from2 = 2131363262;
        public static int pray_greetings = 2131363263;
        public static int pray_nested_scroll_view = 2131363264;
        public static int pray_result_back = 2131363265;
        public static int pray_space = 2131363266;
        public static int pray_weakly_tracker = 2131363267;
        public static int progress = 2131363272;
        public static int quiz_answer_1 = 2131363276;
        public static int quiz_answer_2 = 2131363277;
        public static int quiz_answer_count = 2131363278;
        public static int quiz_count_progress = 2131363279;
        public static int quiz_user_percentage = 2131363280;
        public static int read_chapter_list = 2131363283;
        public static int read_last = 2131363284;
        public static int read_next = 2131363285;
        public static int recyclerView = 2131363287;
        public static int result_card_bg = 2131363291;
        public static int result_native_ad_view = 2131363292;
        /**
         * rl1 to rl7 are 2131363303 to 2131363309; the next field, row_answer, is 2131363311.
         */
        public static int rl1 = 2131363303;
        public static int rl2 = 2131363304;
        public static int rl3 = 2131363305;
        public static int rl4 = 2131363306;
        public static int rl5 = 2131363307;
        public static int rl6 = 2131363308;
        public static int rl7 = 2131363309;
        public static int row_answer = 2131363311;
        public static int row_content = 2131363312;
        public static int row_mark = 2131363314;
        public static int row_mark_id = 2131363315;
        public static int row_note = 2131363316;
        public static int row_note_id = 2131363317;
        public static int row_question = 2131363318;
        public static int sbFloat = 2131363322;
        public static int settingOptionView = 2131363343;
        public static int setting_state = 2131363344;
        public static int setting_title = 2131363345;
        public static int sound_type_name = 2131363363;
        public static int style_item_icon = 2131363399;
        public static int style_item_name = 2131363400;
        public static int style_item_selected_iv = 2131363401;
        public static int style_list = 2131363402;
        public static int switchButton = 2131363407;
        public static int tabbar_background = 2131363409;
        public static int tabbar_book_name = 2131363410;
        public static int tabbar_chapter_name = 2131363411;
        public static int tabbar_content_select = 2131363412;
        /**
         * The toolbar ids come in three groups of base, _sign and _title: book at 2131363450 to
         * 2131363452, chapter at 2131363453 to 2131363455 and row at 2131363456 to 2131363458. As
         * the values stand, group k (0 for book, 1 for chapter, 2 for row) starts at 2131363450 +
         * 3k, and the plain toolbar id follows at 2131363459.
         */
        public static int tool_bar_book = 2131363450;
        public static int tool_bar_book_sign = 2131363451;
        public static int tool_bar_book_title = 2131363452;
        public static int tool_bar_chapter = 2131363453;
        public static int tool_bar_chapter_sign = 2131363454;
        public static int tool_bar_chapter_title = 2131363455;
        public static int tool_bar_row = 2131363456;
        public static int tool_bar_row_sign = 2131363457;
        public static int tool_bar_row_title = 2131363458;
        public static int toolbar = 2131363459;
        public static int topPrayCardView = 2131363462;
        public static int tv1 = 2131363475;
        public static int tv2 = 2131363476;
        public static int tvA = 2131363477;
        public static int tvAddGoldNum = 2131363478;
        public static int tvAlerts = 2131363479;
        public static int tvAmen = 2131363480;
        /**
         * tvAnswer1 to tvAnswer4 are 2131363481 to 2131363484, separate from quiz_answer_1 and
         * quiz_answer_2 and from clAnswers.
         */
        public static int tvAnswer1 = 2131363481;
        public static int tvAnswer2 = 2131363482;
        public static int tvAnswer3 = 2131363483;
        public static int tvAnswer4 = 2131363484;
        public static int tvAuthor = 2131363485;
        public static int tvAuthorFw = 2131363486;
        public static int tvB = 2131363487;
        public static int tvBtn = 2131363488;
        public static int tvButtonText = 2131363489;
        public static int tvCoin = 2131363490;
        public static int tvContent = 2131363491;
        public static int tvCount = 2131363492;
        public static int tvCountDown = 2131363493;
        public static int tvDate = 2131363494;
        public static int tvDay = 2131363495;
        public static int tvDayContent = 2131363496;
        public static int tvDesc = 2131363497;
        public static int tvDevotionContent = 2131363498;
        public static int tvDot = 2131363499;
        /**
         * tvDot (2131363499) precedes tvDot1 to tvDot7 (2131363500 to 2131363506), the same shape
         * as days_icon and days_initials: the unsuffixed id comes first, then seven numbered ones.
         */
        public static int tvDot1 = 2131363500;
        public static int tvDot2 = 2131363501;
        public static int tvDot3 = 2131363502;
        public static int tvDot4 = 2131363503;
        public static int tvDot5 = 2131363504;
        public static int tvDot6 = 2131363505;
        public static int tvDot7 = 2131363506;
        public static int tvExtraTimeCnt = 2131363507;
        public static int tvExtraTimeCost = 2131363508;
        public static int tvFloatTurn = 2131363509;
        public static int tvFreeCoins = 2131363510;
        public static int tvFreeCoinsDesc = 2131363511;
        public static int tvGoPrayer = 2131363512;
        public static int tvGold = 2131363513;
        public static int tvHint = 2131363514;
        public static int tvHintCnt = 2131363515;
        public static int tvHintCost = 2131363516;
        public static int tvIndex = 2131363517;
        public static int tvLeft = 2131363518;
        public static int tvLeftBracket = 2131363519;
        public static int tvLevel = 2131363520;
        public static int tvLevelQuestion = 2131363521;
        public static int tvLevelQuizCnt = 2131363522;
        public static int tvLevelQuizNO = 2131363523;
        public static int tvMessage = 2131363524;
        public static int tvMinutes = 2131363525;
        public static int tvName = 2131363526;
        public static int tvNightContent = 2131363527;
        public static int tvNode = 2131363528;
        public static int tvOk = 2131363529;
        /**
         * The Overlay2 ids sort before the Overlay ones because the digit 2 comes before uppercase
         * letters in text order: tvOverlay2Btn, Info and Skip are 2131363530 to 2131363532, then
         * tvOverlayBtn, Info and Skip are 2131363533 to 2131363535. Likewise vwOverlay2BtnShine
         * (2131363631) comes before vwOverlayBtnShine (2131363632).
         */
        public static int tvOverlay2Btn = 2131363530;
        public static int tvOverlay2Info = 2131363531;
        public static int tvOverlay2Skip = 2131363532;
        public static int tvOverlayBtn = 2131363533;
        public static int tvOverlayInfo = 2131363534;
        public static int tvOverlaySkip = 2131363535;
        public static int tvPray = 2131363536;
        public static int tvPrayCount = 2131363537;
        public static int tvPrivacyBtn = 2131363538;
        public static int tvPrivacyInfo = 2131363539;
        public static int tvQuestion = 2131363540;
        public static int tvQuote = 2131363541;
        public static int tvRead = 2131363542;
        public static int tvReadingContent = 2131363543;
        public static int tvReadingRef = 2131363544;
        public static int tvRecovery = 2131363545;
        public static int tvRef = 2131363546;
        public static int tvRewardCoinCnt = 2131363547;
        public static int tvRightBracket = 2131363548;
        public static int tvStudyDuration = 2131363549;
        public static int tvSubTitle = 2131363550;
        public static int tvThanks = 2131363551;
        public static int tvTimes = 2131363552;
        public static int tvTipConfirm = 2131363553;
        public static int tvTipContent = 2131363554;
        public static int tvTipTitle = 2131363555;
        public static int tvTitle = 2131363556;
        public static int tvTodayReading = 2131363557;
        public static int tvTurnOn = 2131363558;
        public static int tvTurnOnOrOff = 2131363559;
        public static int tvVideo = 2131363560;
        public static int tvWatch = 2131363561;
        public static int tv_ad_reward_1 = 2131363564;
        public static int tv_ad_reward_2 = 2131363565;
        public static int tv_ad_reward_3 = 2131363566;
        public static int tv_app_name = 2131363568;
        public static int tv_btn1_content = 2131363569;
        public static int tv_btn_2 = 2131363570;
        public static int tv_btn_content = 2131363571;
        public static int tv_current = 2131363574;
        public static int tv_date = 2131363575;
        public static int tv_day_reference = 2131363576;
        public static int tv_devotion_reference = 2131363579;
        public static int tv_ensure_turn_on = 2131363582;
        public static int tv_faith_tip = 2131363583;
        public static int tv_gift_big_level = 2131363584;
        public static int tv_gift_middle_level = 2131363585;
        public static int tv_gift_small_level = 2131363586;
        public static int tv_gold_count = 2131363587;
        public static int tv_level = 2131363590;
        public static int tv_night_reference = 2131363591;
        public static int tv_play_speed = 2131363592;
        public static int tv_quit = 2131363593;
        public static int tv_second_title = 2131363594;
        public static int tv_start = 2131363596;
        public static int tv_start_download = 2131363597;
        public static int tv_style_name = 2131363599;
        public static int tv_timer_txt = 2131363600;
        public static int tv_tips_content = 2131363601;
        public static int tv_tips_second = 2131363602;
        public static int tv_title = 2131363603;
        public static int tv_title_big = 2131363604;
        public static int tv_total = 2131363605;
        public static int vBg = 2131363611;
        public static int vClose = 2131363612;
        public static int vDot = 2131363613;
        public static int v_quiz_content = 2131363614;
        public static int vw1 = 2131363627;
        public static int vwBg = 2131363628;
        public static int vwBottomHolder = 2131363629;
        public static int vwGreatMask = 2131363630;
        public static int vwOverlay2BtnShine = 2131363631;
        public static int vwOverlayBtnShine = 2131363632;
        public static int vwPrivacyBtnShine = 2131363633;
        public static int vwProgressBg = 2131363634;
        public static int vwProgressFg = 2131363635;
        public static int webView = 2131363636;
        /**
         * The highest id handle at 2131363657.
         */
        public static int wifi_state_iv = 2131363657;
        private id() {}
    }

    /**
     * Holds layout handles. Names start with activity_, dialog_, fragment_, item_, layout_ or
     * view_; all are ints, so nothing stops a view id or drawable handle from being passed where a
     * layout is expected, and such a mistake surfaces only at run time.
     */
    public static final class layout {
        public static int activity_bible_reading = 2131558428;
        public static int activity_bookmark = 2131558429;
        public static int activity_default_web = 2131558430;
        public static int activity_devotion = 2131558431;
        public static int activity_devotion_result = 2131558432;
        public static int activity_directory = 2131558433;
        public static int activity_in_prayer = 2131558434;
        public static int activity_main = 2131558435;
        public static int activity_note = 2131558436;
        public static int activity_notification_guide = 2131558437;
        public static int activity_os_dispatch = 2131558438;
        public static int activity_permission = 2131558439;
        public static int activity_pray = 2131558440;
        public static int activity_pray_result = 2131558441;
        public static int activity_privacy_splash = 2131558442;
        public static int activity_quiz_game = 2131558443;
        public static int activity_setting = 2131558444;
        public static int dialog_answer_recovery = 2131558744;
        public static int dialog_bible_read_setting = 2131558745;
        public static int dialog_bible_read_sound_style = 2131558746;
        public static int dialog_five_star_guide = 2131558747;
        public static int dialog_floatwindow_guide = 2131558748;
        public static int dialog_loading = 2131558749;
        public static int dialog_mark_delete = 2131558750;
        public static int dialog_note_delete = 2131558751;
        public static int dialog_note_input = 2131558752;
        public static int dialog_quiz_checkin = 2131558753;
        public static int dialog_tools = 2131558754;
        public static int directory_item_book = 2131558755;
        public static int directory_item_common = 2131558756;
        public static int floatwindow_setting_guide = 2131558757;
        public static int fragment_chapter = 2131558758;
        public static int fragment_directory_item = 2131558759;
        public static int fragment_home = 2131558760;
        public static int fragment_mine = 2131558761;
        public static int fragment_notification_guide = 2131558762;
        public static int fragment_quiz_earn_coin = 2131558763;
        public static int fragment_quiz_entry = 2131558764;
        public static int fragment_quiz_level_change = 2131558765;
        public static int fragment_quiz_level_reward = 2131558766;
        public static int fragment_quiz_pause = 2131558767;
        public static int fragment_read = 2131558768;
        public static int item_bible_reading_row = 2131558784;
        public static int item_bookmark = 2131558785;
        public static int item_chapter = 2131558786;
        public static int item_chapter_read_bottom = 2131558787;
        public static int item_note = 2131558788;
        public static int item_pray_result_date = 2131558789;
        public static int item_pray_result_date_notification = 2131558790;
        public static int item_quiz_level_dialog = 2131558791;
        public static int item_reading_style = 2131558792;
        /**
         * The notification layouts form families that a caller picks among: day, night and quiz
         * each have a base, an _after_12 and an _fw variant named layout_X_notification,
         * layout_X_notification_after_12 and layout_X_notification_fw. For devotion and listen the
         * _after_12 variant drops _notification from its name (layout_devotion_after_12,
         * layout_listen_after_12), read has only layout_read_notification_fw, and stick has a base
         * and _after_12 but no _fw; code that builds the field choice from a name pattern has to
         * allow for these exceptions.
         */
        public static int layout_day_notification = 2131558793;
        public static int layout_day_notification_after_12 = 2131558794;
        public static int layout_day_notification_fw = 2131558795;
        public static int layout_devotion_after_12 = 2131558796;
        public static int layout_devotion_notification = 2131558797;
        public static int layout_devotion_notification_fw = 2131558798;
        public static int layout_listen_after_12 = 2131558799;
        public static int layout_listen_notification = 2131558800;
        public static int layout_listen_notification_fw = 2131558801;
        public static int layout_native_ad = 2131558802;
        public static int layout_night_notification = 2131558803;
        public static int layout_night_notification_after_12 = 2131558804;
        public static int layout_night_notification_fw = 2131558805;
        /**
         * layout_quiz_checkin_big and layout_quiz_checkin_small (2131558806 and 2131558807) are
         * separate from the layout_quiz_notification family that follows them.
         */
        public static int layout_quiz_checkin_big = 2131558806;
        public static int layout_quiz_checkin_small = 2131558807;
        public static int layout_quiz_notification = 2131558808;
        public static int layout_quiz_notification_after_12 = 2131558809;
        public static int layout_quiz_notification_fw = 2131558810;
        public static int layout_read_notification_fw = 2131558811;
        public static int layout_stick_notification = 2131558812;
        public static int layout_stick_notification_after_12 = 2131558813;
        public static int view_default_empty = 2131558944;
        public static int view_default_toolbar = 2131558945;
        public static int view_home_jump_card = 2131558946;
        public static int view_mine_option = 2131558947;
        public static int view_top_pray_card = 2131558948;
        private layout() {}
    }

    /**
     * The single launcher icon handle, 2131755008, in its own holder because mipmaps are a
     * separate resource kind from drawables.
     */
    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        private mipmap() {}
    }

    /**
     * read_minutes names a plural resource; with Android's Resources.getQuantityString the form is
     * chosen from the count passed in, so it is not read with the plain string lookup used for the
     * string holder's fields.
     */
    public static final class plurals {
        public static int read_minutes = 2131820547;
        private plurals() {}
    }

    /**
     * The single raw resource handle; raw resources are opened as bytes rather than parsed into a
     * typed value.
     */
    public static final class raw {
        public static int keep = 2131886085;
        private raw() {}
    }

    /**
     * Holds string handles. The handle only names the entry; what text it resolves to, and whether
     * it expects format arguments, is defined in the resources themselves and cannot be seen here.
     * Text for a view comes from this holder, not from the id holder: delete_note_button_save in
     * id names a button view, while dialog_button_save here names text.
     */
    public static final class string {
        /**
         * The only name starting with an uppercase letter, which is why it sorts first at
         * 2131951617; it is unrelated by value to daily_devotion_lb.
         */
        public static int Devotion = 2131951617;
        public static int activate_the_switch_with_a_single_click = 2131951645;
        public static int all_bible_alerts_notifications = 2131951701;
        public static int app_name = 2131951852;
        public static int bookmark_empty = 2131951904;
        public static int bookmark_title = 2131951905;
        public static int coin_insuff = 2131951926;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951927;
        public static int confirm = 2131951946;
        public static int congratulations = 2131951947;
        public static int daily_devotion_lb = 2131951949;
        public static int day = 2131951950;
        public static int day_no = 2131951951;
        public static int dialog_button_cancel = 2131951953;
        public static int dialog_button_delete = 2131951954;
        public static int dialog_button_save = 2131951955;
        public static int dialog_delete_info_mark = 2131951956;
        public static int dialog_delete_info_note = 2131951957;
        public static int dialog_note_input_hint = 2131951958;
        /**
         * Uppercase sorts before lowercase, so directory_tab_Chapter (2131951959) and
         * directory_tab_Verse (2131951960) come before directory_tab_book (2131951961); the tab
         * order on screen cannot be read off these values.
         */
        public static int directory_tab_Chapter = 2131951959;
        public static int directory_tab_Verse = 2131951960;
        public static int directory_tab_book = 2131951961;
        public static int directory_title = 2131951962;
        public static int dont_break_your_streak = 2131951963;
        public static int download = 2131951964;
        public static int enable_notifications = 2131951982;
        public static int end_chapter_toast = 2131951983;
        public static int faith_at_your_fingertips = 2131951998;
        public static int first_chapter_toast = 2131952003;
        public static int five_star_desc = 2131952004;
        public static int five_star_rate_tip = 2131952005;
        public static int flip_the_switch = 2131952006;
        public static int free_coins = 2131952014;
        public static int free_coins_desc = 2131952015;
        public static int gcm_defaultSenderId = 2131952016;
        public static int get_3x_with_audio = 2131952017;
        public static int get_3x_with_video = 2131952018;
        public static int get_your_daily_prayer_reminders = 2131952019;
        public static int go_to_open = 2131952020;
        public static int google_api_key = 2131952021;
        public static int google_app_id = 2131952022;
        public static int google_crash_reporting_api_key = 2131952023;
        public static int google_storage_bucket = 2131952024;
        public static int guide_agree = 2131952025;
        public static int guide_policy = 2131952026;
        public static int guide_privacy_policy = 2131952027;
        public static int guide_slogan = 2131952028;
        public static int guide_terms = 2131952029;
        public static int home_bible_study = 2131952031;
        public static int home_did_not_pray_today = 2131952032;
        public static int home_go_bible = 2131952033;
        public static int home_go_prayer = 2131952034;
        public static int home_morning_prayer = 2131952035;
        public static int home_morning_prayer_two_line = 2131952036;
        public static int home_night_prayer = 2131952037;
        public static int home_night_prayer_two_line = 2131952038;
        public static int home_not_read_today = 2131952039;
        public static int home_pray_now = 2131952040;
        public static int home_pray_now_two_line = 2131952041;
        public static int home_pray_together = 2131952042;
        public static int home_prayer = 2131952043;
        public static int home_read_the_bible = 2131952044;
        public static int in_prayer_bottom_text = 2131952057;
        public static int in_prayer_text = 2131952058;
        public static int jump_in = 2131952060;
        public static int keep_going = 2131952061;
        public static int keep_up_the_good = 2131952062;
        public static int launcher_name = 2131952063;
        public static int level_no = 2131952064;
        public static int loading = 2131952065;
        public static int lv_no = 2131952066;
        /**
         * main_bottom_tab1 to main_bottom_tab3 are 2131952089 to 2131952091, text handles in a
         * different holder and range from the main_bottom_tab_tv ids.
         */
        public static int main_bottom_tab1 = 2131952089;
        public static int main_bottom_tab2 = 2131952090;
        public static int main_bottom_tab3 = 2131952091;
        public static int main_press_back_again = 2131952092;
        public static int mine_bookmarks = 2131952141;
        public static int mine_mins = 2131952142;
        public static int mine_notes = 2131952143;
        public static int mine_permission = 2131952144;
        public static int mine_prayers = 2131952145;
        public static int mine_settings = 2131952146;
        public static int mine_study = 2131952147;
        public static int mine_times = 2131952148;
        public static int mine_title = 2131952149;
        public static int no_more_chapter = 2131952215;
        public static int no_network = 2131952216;
        public static int no_thanks = 2131952217;
        public static int no_thanks_under_line = 2131952218;
        public static int not_yet_quiz = 2131952219;
        public static int note_empty = 2131952220;
        public static int note_title = 2131952221;
        public static int off = 2131952225;
        public static int ok = 2131952234;
        public static int only_more_question = 2131952235;
        public static int overlay_permission_turn_off_tip = 2131952236;
        public static int pray_amen = 2131952242;
        public static int pray_result_card_btn_text = 2131952243;
        public static int pray_result_card_title = 2131952244;
        public static int pray_result_devotion_from = 2131952245;
        public static int pray_result_greeting = 2131952246;
        public static int pray_title_morning = 2131952247;
        public static int pray_title_night = 2131952248;
        public static int privacy_agree_tip = 2131952249;
        public static int proceed = 2131952250;
        public static int project_id = 2131952251;
        public static int protecting_your_privacy = 2131952252;
        public static int question = 2131952253;
        public static int quit = 2131952254;
        public static int quiz = 2131952255;
        public static int quiz_hint_no_wrong_tip = 2131952256;
        public static int read = 2131952257;
        public static int receive_his_word_daly = 2131952258;
        public static int recovery = 2131952259;
        public static int resume = 2131952260;
        public static int setting_cancel_permission = 2131952272;
        public static int setting_privacy_policy = 2131952273;
        public static int setting_title = 2131952274;
        public static int show_inter_ad_fail = 2131952275;
        public static int show_reward_ad_fail = 2131952276;
        public static int skip = 2131952279;
        public static int skip_the_question = 2131952280;
        public static int speed = 2131952281;
        public static int start = 2131952282;
        public static int stop = 2131952284;
        public static int str_continue = 2131952285;
        public static int template_question_in_a_row = 2131952286;
        public static int text_from = 2131952287;
        public static int timer = 2131952288;
        public static int timer_selection = 2131952289;
        public static int tip = 2131952290;
        public static int to_reading = 2131952291;
        public static int today = 2131952292;
        public static int today_reading = 2131952293;
        public static int try_again = 2131952294;
        public static int turn_of_floating_window_in_me_page = 2131952295;
        public static int turn_off_floating_window = 2131952296;
        public static int turn_off_notifications = 2131952297;
        public static int turn_on = 2131952298;
        public static int turn_on_float_window = 2131952299;
        public static int turn_on_floating_window = 2131952300;
        public static int turn_on_notifications = 2131952301;
        public static int watch = 2131952302;
        public static int well_done = 2131952304;
        public static int winning_streak_rewards = 2131952305;
        public static int xxx = 2131952306;
        public static int you_advanced = 2131952307;
        public static int you_answer_correctly = 2131952308;
        public static int you_answered = 2131952309;
        public static int you_can_turn_off = 2131952310;
        public static int you_got_question = 2131952311;
        public static int you_surpassed = 2131952312;
        private string() {}
    }

    /**
     * Holds style and theme handles. Names sort as text, so ShapeableImageView_RoundedStyle_12
     * (2132017599) comes before ShapeableImageView_RoundedStyle_4 (2132017600), and the number in
     * a name does not order the values.
     */
    public static final class style {
        public static int DialogFragment = 2132017479;
        public static int FullDialogFragment = 2132017480;
        public static int ShapeableImageView_RoundedStyle = 2132017598;
        public static int ShapeableImageView_RoundedStyle_12 = 2132017599;
        public static int ShapeableImageView_RoundedStyle_4 = 2132017600;
        public static int ShapeableImageView_RoundedStyle_Small = 2132017601;
        public static int ShapeableImageView_Rounded_bottom_32 = 2132017602;
        /**
         * Theme_Bible, Theme_Bible_NewSplash and Theme_Bible_Splash are consecutive at 2132017746
         * to 2132017748.
         */
        public static int Theme_Bible = 2132017746;
        public static int Theme_Bible_NewSplash = 2132017747;
        public static int Theme_Bible_Splash = 2132017748;
        public static int Theme_Transparent = 2132017833;
        public static int TransparentFullDialogFragment = 2132017948;
        /**
         * The highest style handle at 2132018347.
         */
        public static int bottom_dialog = 2132018347;
        private style() {}
    }

    /**
     * Each attribute set is an int array of attr handles plus one index field per entry giving
     * that attribute's position in the array. Android's obtainStyledAttributes with such an array
     * returns values in the same order, so reading slot DefaultToolbar_title (1) gives the title
     * attribute. An array and its index fields must change together: putting another attribute
     * before leftIcon would move title to position 2 while DefaultToolbar_title still said 1.
     */
    public static final class styleable {
        /**
         * Built when styleable initializes by reading attr.emptyText (2130969021) at that moment.
         * The array object is public and not final, so writing to its element, or replacing the
         * field with another array, changes what every later lookup through it asks for.
         */
        public static int[] DefaultEmptyView = new int[] { attr.emptyText };
        public static int DefaultEmptyView_emptyText = 0;
        /**
         * leftIcon (2130969292) then title (2130969760); the index fields below name those
         * positions.
         */
        public static int[] DefaultToolbar = new int[] { attr.leftIcon, attr.title };
        public static int DefaultToolbar_leftIcon = 0;
        public static int DefaultToolbar_title = 1;
        /**
         * optionHideEnd, optionIcon and optionName in ascending order (2130969482, 2130969483,
         * 2130969484), matched by the indexes 0, 1 and 2 below.
         */
        public static int[] MineOptionView = new int[] { attr.optionHideEnd, attr.optionIcon, attr.optionName };
        public static int MineOptionView_optionHideEnd = 0;
        public static int MineOptionView_optionIcon = 1;
        public static int MineOptionView_optionName = 2;
        /**
         * As in every holder, no instance is needed; the arrays and indexes are read through the
         * class.
         */
        private styleable() {}
    }
}
