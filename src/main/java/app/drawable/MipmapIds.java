/*
 * Gives each name a distinct int between 2131623936 and 2131624128. The fields are listed in the
 * character order of their names, and each value is higher than the one before it, which is what
 * keeps them distinct. Callers get an id by reading a field such as MipmapIds.back; nothing in the
 * class computes or checks a value. The fields are not final, so an assignment anywhere changes
 * what every later reader sees. Because they are not compile-time constants, they cannot be used
 * as case labels in a switch statement.
 */
package app.drawable;

/**
 * Holds one int per mipmap name and nothing else. The class is abstract and declares no
 * constructor, so it is never instantiated directly. Every field is static and is read through the
 * class name.
 */
public abstract class MipmapIds {

    /**
     * add_text holds the lowest value in the class, 2131623936. Every field below it is strictly
     * larger than the field above it, so inserting a field out of order or reusing a number would
     * break that pattern.
     */
    public static int add_text = 2131623936;
    public static int back = 2131623937;
    public static int beauty = 2131623938;
    /**
     * The camera_ fields run from 2131623939 to 2131623949 with no numbers skipped, one per field.
     */
    public static int camera_back = 2131623939;
    public static int camera_blur = 2131623940;
    public static int camera_camera_switch = 2131623941;
    public static int camera_filter_back = 2131623942;
    public static int camera_flash_auto = 2131623943;
    public static int camera_flash_off = 2131623944;
    public static int camera_flash_on = 2131623945;
    public static int camera_flash_red_eye = 2131623946;
    public static int camera_flash_torch = 2131623947;
    public static int camera_gallery = 2131623948;
    public static int camera_vignette = 2131623949;
    /**
     * color is 2131623951, two above camera_vignette's 2131623949, so the values are not
     * contiguous. No field here holds 2131623950, and a field's value cannot be found by adding
     * one to its neighbour's.
     */
    public static int color = 2131623951;
    public static int compare = 2131623952;
    public static int cross = 2131623953;
    public static int done = 2131623954;
    public static int down_arrow = 2131623955;
    public static int export = 2131623956;
    /**
     * The filter fields are sorted by name as text, not by their number. So filter10 through
     * filter19 sit between filter1 and filter2: filter0 is 2131623957 but filter2 is 2131623969,
     * twelve higher. Code that needs the id for filter n must name the field and cannot compute it
     * as an offset from filter0.
     */
    public static int filter0 = 2131623957;
    public static int filter1 = 2131623958;
    public static int filter10 = 2131623959;
    public static int filter11 = 2131623960;
    public static int filter12 = 2131623961;
    public static int filter13 = 2131623962;
    public static int filter14 = 2131623963;
    public static int filter15 = 2131623964;
    public static int filter16 = 2131623965;
    public static int filter17 = 2131623966;
    public static int filter18 = 2131623967;
    public static int filter19 = 2131623968;
    /**
     * filter2, 2131623969, comes straight after filter19, 2131623968, because "19" sorts before
     * "2" character by character.
     */
    public static int filter2 = 2131623969;
    public static int filter20 = 2131623970;
    public static int filter21 = 2131623971;
    public static int filter22 = 2131623972;
    public static int filter23 = 2131623973;
    public static int filter24 = 2131623974;
    public static int filter25 = 2131623975;
    public static int filter26 = 2131623976;
    public static int filter27 = 2131623977;
    public static int filter28 = 2131623978;
    public static int filter29 = 2131623979;
    public static int filter3 = 2131623980;
    public static int filter30 = 2131623981;
    public static int filter31 = 2131623982;
    public static int filter32 = 2131623983;
    public static int filter33 = 2131623984;
    public static int filter34 = 2131623985;
    public static int filter35 = 2131623986;
    public static int filter36 = 2131623987;
    public static int filter37 = 2131623988;
    public static int filter38 = 2131623989;
    public static int filter39 = 2131623990;
    public static int filter4 = 2131623991;
    public static int filter40 = 2131623992;
    public static int filter41 = 2131623993;
    public static int filter42 = 2131623994;
    public static int filter43 = 2131623995;
    public static int filter44 = 2131623996;
    public static int filter45 = 2131623997;
    public static int filter46 = 2131623998;
    public static int filter47 = 2131623999;
    public static int filter48 = 2131624000;
    public static int filter49 = 2131624001;
    public static int filter5 = 2131624002;
    public static int filter50 = 2131624003;
    public static int filter51 = 2131624004;
    public static int filter52 = 2131624005;
    public static int filter53 = 2131624006;
    public static int filter54 = 2131624007;
    public static int filter55 = 2131624008;
    public static int filter56 = 2131624009;
    public static int filter57 = 2131624010;
    public static int filter58 = 2131624011;
    public static int filter59 = 2131624012;
    public static int filter6 = 2131624013;
    public static int filter60 = 2131624014;
    public static int filter61 = 2131624015;
    public static int filter62 = 2131624016;
    public static int filter63 = 2131624017;
    public static int filter64 = 2131624018;
    public static int filter65 = 2131624019;
    public static int filter66 = 2131624020;
    public static int filter7 = 2131624021;
    public static int filter8 = 2131624022;
    /**
     * filter9 closes the run at 2131624023. There are 67 filter fields in all, filter0 through
     * filter66, and they occupy one unbroken block of values.
     */
    public static int filter9 = 2131624023;
    public static int first_page = 2131624024;
    public static int font = 2131624025;
    public static int home = 2131624026;
    /**
     * ic_capture is 2131624030, four above home's 2131624026, another place where the sequence
     * skips numbers.
     */
    public static int ic_capture = 2131624030;
    public static int ic_capture1 = 2131624031;
    public static int ic_crown = 2131624032;
    public static int ic_crown1 = 2131624033;
    /**
     * ic_filter, 2131624038, is five above ic_crown1's 2131624033.
     */
    public static int ic_filter = 2131624038;
    public static int ic_filter1 = 2131624039;
    /**
     * ic_launcher, 2131624042, is three above ic_filter1's 2131624039.
     */
    public static int ic_launcher = 2131624042;
    public static int ic_launcher_round = 2131624043;
    public static int ic_more = 2131624044;
    /**
     * ic_stickers, 2131624050, is six above ic_more's 2131624044, and ic_text_sticker at
     * 2131624053 skips one number after ic_stickers1.
     */
    public static int ic_stickers = 2131624050;
    public static int ic_stickers1 = 2131624051;
    public static int ic_text_sticker = 2131624053;
    public static int ic_video_play = 2131624054;
    public static int icon = 2131624055;
    public static int icon_background = 2131624056;
    public static int icon_foreground = 2131624057;
    public static int icon_header = 2131624058;
    public static int icon_round = 2131624059;
    public static int image = 2131624060;
    public static int info = 2131624061;
    /**
     * The layout fields follow the same text ordering as the filters. layout10 to layout12 come
     * right after layout1, so layout2 is 2131624066, four above layout1's 2131624062.
     */
    public static int layout1 = 2131624062;
    public static int layout10 = 2131624063;
    public static int layout11 = 2131624064;
    public static int layout12 = 2131624065;
    public static int layout2 = 2131624066;
    public static int layout3 = 2131624067;
    public static int layout4 = 2131624068;
    public static int layout5 = 2131624069;
    public static int layout6 = 2131624070;
    public static int layout7 = 2131624071;
    public static int layout8 = 2131624072;
    public static int layout9 = 2131624073;
    /**
     * Each pre_layout name carries two numbers, and sorting is on the whole name. That puts
     * pre_layout10, 11 and 12 ahead of pre_layout4. Within a group the suffix counts up from 1,
     * and group sizes differ, for example six entries for pre_layout10 and nine for pre_layout7.
     */
    public static int pre_layout10_1 = 2131624074;
    public static int pre_layout10_2 = 2131624075;
    public static int pre_layout10_3 = 2131624076;
    public static int pre_layout10_4 = 2131624077;
    public static int pre_layout10_5 = 2131624078;
    public static int pre_layout10_6 = 2131624079;
    public static int pre_layout11_1 = 2131624080;
    public static int pre_layout11_2 = 2131624081;
    public static int pre_layout11_3 = 2131624082;
    public static int pre_layout11_4 = 2131624083;
    public static int pre_layout11_5 = 2131624084;
    public static int pre_layout12_1 = 2131624085;
    public static int pre_layout12_2 = 2131624086;
    public static int pre_layout12_3 = 2131624087;
    public static int pre_layout12_4 = 2131624088;
    public static int pre_layout4_1 = 2131624089;
    public static int pre_layout4_2 = 2131624090;
    public static int pre_layout4_3 = 2131624091;
    public static int pre_layout4_4 = 2131624092;
    public static int pre_layout5_1 = 2131624093;
    public static int pre_layout5_2 = 2131624094;
    public static int pre_layout6_1 = 2131624095;
    public static int pre_layout6_2 = 2131624096;
    public static int pre_layout7_1 = 2131624097;
    public static int pre_layout7_2 = 2131624098;
    public static int pre_layout7_3 = 2131624099;
    public static int pre_layout7_4 = 2131624100;
    public static int pre_layout7_5 = 2131624101;
    public static int pre_layout7_6 = 2131624102;
    public static int pre_layout7_7 = 2131624103;
    public static int pre_layout7_8 = 2131624104;
    public static int pre_layout7_9 = 2131624105;
    public static int pre_layout8_1 = 2131624106;
    public static int pre_layout8_2 = 2131624107;
    public static int pre_layout8_3 = 2131624108;
    public static int pre_layout9_1 = 2131624109;
    public static int pre_layout9_2 = 2131624110;
    public static int pre_layout9_3 = 2131624111;
    public static int pre_layout9_4 = 2131624112;
    public static int pre_layout9_5 = 2131624113;
    public static int pre_layout9_6 = 2131624114;
    /**
     * random and random1 are separate fields one apart, 2131624115 and 2131624116. A slip between
     * the two names still compiles and yields the other id.
     */
    public static int random = 2131624115;
    public static int random1 = 2131624116;
    public static int reset = 2131624117;
    public static int reset_all = 2131624118;
    public static int send = 2131624119;
    public static int sharee = 2131624120;
    public static int slide1 = 2131624121;
    public static int squarefit = 2131624122;
    public static int star = 2131624123;
    /**
     * timer_1, timer_3 and timer_none are three unrelated ints. Nothing here links a field's value
     * to the number in its name.
     */
    public static int timer_1 = 2131624124;
    public static int timer_3 = 2131624125;
    public static int timer_none = 2131624126;
    public static int touch = 2131624127;
    /**
     * up_arrow holds the highest value, 2131624128, 192 above add_text. The class has 177 fields
     * across those 193 possible values, so 16 numbers in the range belong to no field here.
     */
    public static int up_arrow = 2131624128;
}
