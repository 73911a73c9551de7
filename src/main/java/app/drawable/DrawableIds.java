/*
 * Holds a flat table of named int values, one public static field per name, with no methods, so
 * callers simply read a field such as DrawableIds.candy3. Most names come in numbered families
 * such as candy1 to candy20, and the values rise strictly as the names ascend in character-code
 * order, which makes every value distinct. Inside a family the values are usually consecutive, but
 * there are unused values between many families, so arithmetic across families does not hold. No
 * field is final, so each read fetches the current field value at run time.
 */
package app.drawable;

/**
 * Declared abstract with no constructor written, so new DrawableIds() does not compile, though a
 * subclass is allowed; because every field is static, a subclass would share these same fields
 * rather than hold copies, and reads go through the class name.
 */
public abstract class DrawableIds {
    /**
     * Fields are assigned in declaration order when the class is first initialized. Since none is
     * final, none is a compile-time constant: reading code fetches the value from the field each
     * time instead of having it copied in, and none of them can be used as a switch case label.
     * anim_thumb is the smallest value here, 2131230827.
     */
    public static int anim_thumb         = 2131230827;
    /**
     * Names sort by characters, not by number: background1, background10, background2 up to
     * background9 hold 2131230831 through 2131230840. So background10 is 2131230832, one above
     * background1, and background2 is 2131230833. A loop that wants the field for background plus
     * n cannot compute it as background1 + (n - 1) once n passes 1.
     */
    public static int background1        = 2131230831;
    public static int background10       = 2131230832;
    public static int background2        = 2131230833;
    public static int background3        = 2131230834;
    public static int background4        = 2131230835;
    public static int background5        = 2131230836;
    public static int background6        = 2131230837;
    public static int background7        = 2131230838;
    public static int background8        = 2131230839;
    public static int background9        = 2131230840;
    /**
     * badsmile and badsmile1 hold 2131230841 and 2131230842. A name sorts before any longer name
     * that begins with it, so the plain name always gets the lower value; excellent and
     * excellent1, and good and good1, follow the same rule.
     */
    public static int badsmile          = 2131230841;
    public static int badsmile1          = 2131230842;
    /**
     * The birthsticker values run without a break from 2131230844 to 2131230877, yet the numbers
     * in the names skip 33: birthsticker32 is 2131230869 and birthsticker34 is 2131230870. Code
     * that walks the names from 1 to 35 finds no birthsticker33 field, and the family has 34
     * fields, not 35. In character order birthsticker2 (2131230855) comes after birthsticker19, so
     * it is eleven above birthsticker1.
     */
    public static int birthsticker1      = 2131230844;
    public static int birthsticker10     = 2131230845;
    public static int birthsticker11     = 2131230846;
    public static int birthsticker12     = 2131230847;
    public static int birthsticker13     = 2131230848;
    public static int birthsticker14     = 2131230849;
    public static int birthsticker15     = 2131230850;
    public static int birthsticker16     = 2131230851;
    public static int birthsticker17     = 2131230852;
    public static int birthsticker18     = 2131230853;
    public static int birthsticker19     = 2131230854;
    public static int birthsticker2      = 2131230855;
    public static int birthsticker20     = 2131230856;
    public static int birthsticker21     = 2131230857;
    public static int birthsticker22     = 2131230858;
    public static int birthsticker23     = 2131230859;
    public static int birthsticker24     = 2131230860;
    public static int birthsticker25     = 2131230861;
    public static int birthsticker26     = 2131230862;
    public static int birthsticker27     = 2131230863;
    public static int birthsticker28     = 2131230864;
    public static int birthsticker29     = 2131230865;
    public static int birthsticker3      = 2131230866;
    public static int birthsticker30     = 2131230867;
    public static int birthsticker31     = 2131230868;
    public static int birthsticker32     = 2131230869;
    public static int birthsticker34     = 2131230870;
    public static int birthsticker35     = 2131230871;
    public static int birthsticker4      = 2131230872;
    public static int birthsticker5      = 2131230873;
    public static int birthsticker6      = 2131230874;
    public static int birthsticker7      = 2131230875;
    public static int birthsticker8      = 2131230876;
    public static int birthsticker9      = 2131230877;
    /**
     * box1 to box3 hold 2131230879 to 2131230881. With single-digit suffixes only, character order
     * and numeric order agree here, so box1 + (n - 1) equals the field for box n when n is 1, 2 or
     * 3.
     */
    public static int box1              = 2131230879;
    public static int box2              = 2131230880;
    public static int box3              = 2131230881;
    /**
     * btn_border is 2131230882 and button_bg is 2131230892; no field here holds any value between
     * them. The name btn sorts before button because 't' comes before 'u' in character codes.
     */
    public static int btn_border         = 2131230882;
    public static int button_bg          = 2131230892;
    /**
     * The twenty candy fields cover 2131230894 to 2131230913 with no break. In character order
     * candy1 is followed by candy10 through candy19 before candy2, so candy2 is 2131230905, which
     * is candy1 + 11, and candy9 closes the family at 2131230913.
     */
    public static int candy1            = 2131230894;
    public static int candy10           = 2131230895;
    public static int candy11           = 2131230896;
    public static int candy12           = 2131230897;
    public static int candy13           = 2131230898;
    public static int candy14           = 2131230899;
    public static int candy15           = 2131230900;
    public static int candy16           = 2131230901;
    public static int candy17           = 2131230902;
    public static int candy18           = 2131230903;
    public static int candy19           = 2131230904;
    public static int candy2            = 2131230905;
    public static int candy20           = 2131230906;
    public static int candy3            = 2131230907;
    public static int candy4            = 2131230908;
    public static int candy5            = 2131230909;
    public static int candy6            = 2131230910;
    public static int candy7            = 2131230911;
    public static int candy8            = 2131230912;
    public static int candy9            = 2131230913;
    /**
     * carnival1 is 2131230914, exactly one above candy9, so the candy and carnival ranges touch
     * with no unused value between them. To tell which family a value belongs to, it has to be
     * compared against both ends of each range, here 2131230894 to 2131230913 and 2131230914 to
     * 2131230933.
     */
    public static int carnival1         = 2131230914;
    public static int carnival10        = 2131230915;
    public static int carnival11        = 2131230916;
    public static int carnival12        = 2131230917;
    public static int carnival13        = 2131230918;
    public static int carnival14        = 2131230919;
    public static int carnival15        = 2131230920;
    public static int carnival16        = 2131230921;
    public static int carnival17        = 2131230922;
    public static int carnival18        = 2131230923;
    public static int carnival19        = 2131230924;
    public static int carnival2         = 2131230925;
    public static int carnival20        = 2131230926;
    public static int carnival3         = 2131230927;
    public static int carnival4         = 2131230928;
    public static int carnival5         = 2131230929;
    public static int carnival6         = 2131230930;
    public static int carnival7         = 2131230931;
    public static int carnival8         = 2131230932;
    public static int carnival9         = 2131230933;
    /**
     * This family puts an underscore before the number, christmas_1 to christmas_20, over
     * 2131230941 to 2131230960. The underscore does not change the pattern inside the family:
     * christmas_10 is 2131230942 and christmas_2 is 2131230952.
     */
    public static int christmas_1       = 2131230941;
    public static int christmas_10      = 2131230942;
    public static int christmas_11      = 2131230943;
    public static int christmas_12      = 2131230944;
    public static int christmas_13      = 2131230945;
    public static int christmas_14      = 2131230946;
    public static int christmas_15      = 2131230947;
    public static int christmas_16      = 2131230948;
    public static int christmas_17      = 2131230949;
    public static int christmas_18      = 2131230950;
    public static int christmas_19      = 2131230951;
    public static int christmas_2       = 2131230952;
    public static int christmas_20      = 2131230953;
    public static int christmas_3       = 2131230954;
    public static int christmas_4       = 2131230955;
    public static int christmas_5       = 2131230956;
    public static int christmas_6       = 2131230957;
    public static int christmas_7       = 2131230958;
    public static int christmas_8       = 2131230959;
    public static int christmas_9       = 2131230960;
    /**
     * cicle_accent and cicle_grey hold 2131230961 and 2131230962; "accent" sorts before "grey", so
     * it gets the lower value.
     */
    public static int cicle_accent       = 2131230961;
    public static int cicle_grey        = 2131230962;
    /**
     * The twenty clipart fields run from 2131230967 to 2131230986, with clipart2 at 2131230978,
     * eleven above clipart1, as in the other families numbered 1 to 20.
     */
    public static int clipart1          = 2131230967;
    public static int clipart10         = 2131230968;
    public static int clipart11         = 2131230969;
    public static int clipart12         = 2131230970;
    public static int clipart13         = 2131230971;
    public static int clipart14         = 2131230972;
    public static int clipart15         = 2131230973;
    public static int clipart16         = 2131230974;
    public static int clipart17         = 2131230975;
    public static int clipart18         = 2131230976;
    public static int clipart19         = 2131230977;
    public static int clipart2          = 2131230978;
    public static int clipart20         = 2131230979;
    public static int clipart3          = 2131230980;
    public static int clipart4          = 2131230981;
    public static int clipart5          = 2131230982;
    public static int clipart6          = 2131230983;
    public static int clipart7          = 2131230984;
    public static int clipart8          = 2131230985;
    public static int clipart9          = 2131230986;
    /**
     * The six color_ fields use 2131230987 to 2131230993, with 2131230990 held by no field. Longer
     * names that share a prefix sort after it, so color_cicle precedes color_cicle_stroke and
     * color_cicle_stroke_light, and color_rect_stroke precedes color_rect_stroke_color_accent and
     * color_rect_stroke_light.
     */
    public static int color_cicle            = 2131230987;
    public static int color_cicle_stroke     = 2131230988;
    public static int color_cicle_stroke_light = 2131230989;
    public static int color_rect_stroke      = 2131230991;
    public static int color_rect_stroke_color_accent = 2131230992;
    public static int color_rect_stroke_light = 2131230993;
    /**
     * comic1 to comic20 hold 2131230996 to 2131231015. The next field, crop_buttons, is
     * 2131231035, so 19 values in between belong to no field here.
     */
    public static int comic1            = 2131230996;
    public static int comic10           = 2131230997;
    public static int comic11           = 2131230998;
    public static int comic12           = 2131230999;
    public static int comic13           = 2131231000;
    public static int comic14           = 2131231001;
    public static int comic15           = 2131231002;
    public static int comic16           = 2131231003;
    public static int comic17           = 2131231004;
    public static int comic18           = 2131231005;
    public static int comic19           = 2131231006;
    public static int comic2            = 2131231007;
    public static int comic20           = 2131231008;
    public static int comic3            = 2131231009;
    public static int comic4            = 2131231010;
    public static int comic5            = 2131231011;
    public static int comic6            = 2131231012;
    public static int comic7            = 2131231013;
    public static int comic8            = 2131231014;
    public static int comic9            = 2131231015;
    /**
     * crop_buttons is 2131231035 and crown is 2131231036; "crop" sorts before "crown" because 'p'
     * comes before 'w'.
     */
    public static int crop_buttons      = 2131231035;
    public static int crown             = 2131231036;
    /**
     * crown_tattoo1 to crown_tattoo20 run from 2131231037 to 2131231056, starting right after
     * crown (2131231036) because crown is a prefix of every crown_tattoo name.
     */
    public static int crown_tattoo1     = 2131231037;
    public static int crown_tattoo10    = 2131231038;
    public static int crown_tattoo11    = 2131231039;
    public static int crown_tattoo12    = 2131231040;
    public static int crown_tattoo13    = 2131231041;
    public static int crown_tattoo14    = 2131231042;
    public static int crown_tattoo15    = 2131231043;
    public static int crown_tattoo16    = 2131231044;
    public static int crown_tattoo17    = 2131231045;
    public static int crown_tattoo18    = 2131231046;
    public static int crown_tattoo19    = 2131231047;
    public static int crown_tattoo2     = 2131231048;
    public static int crown_tattoo20    = 2131231049;
    public static int crown_tattoo3     = 2131231050;
    public static int crown_tattoo4     = 2131231051;
    public static int crown_tattoo5     = 2131231052;
    public static int crown_tattoo6     = 2131231053;
    public static int crown_tattoo7     = 2131231054;
    public static int crown_tattoo8     = 2131231055;
    public static int crown_tattoo9     = 2131231056;
    /**
     * customborder, customborder1 and the two customborder_library_home names hold 2131231057 to
     * 2131231060. Digits have lower character codes than the underscore, so customborder1 sorts
     * before customborder_library_home_grey, and "grey" sorts before "white".
     */
    public static int customborder      = 2131231057;
    public static int customborder1      = 2131231058;
    public static int customborder_library_home_grey = 2131231059;
    public static int customborder_library_home_white = 2131231060;
    /**
     * decorate1 to decorate20 cover 2131231061 to 2131231080 and follow straight on from
     * customborder_library_home_white with no unused value between.
     */
    public static int decorate1         = 2131231061;
    public static int decorate10        = 2131231062;
    public static int decorate11        = 2131231063;
    public static int decorate12        = 2131231064;
    public static int decorate13        = 2131231065;
    public static int decorate14        = 2131231066;
    public static int decorate15        = 2131231067;
    public static int decorate16        = 2131231068;
    public static int decorate17        = 2131231069;
    public static int decorate18        = 2131231070;
    public static int decorate19        = 2131231071;
    public static int decorate2         = 2131231072;
    public static int decorate20        = 2131231073;
    public static int decorate3         = 2131231074;
    public static int decorate4         = 2131231075;
    public static int decorate5         = 2131231076;
    public static int decorate6         = 2131231077;
    public static int decorate7         = 2131231078;
    public static int decorate8         = 2131231079;
    public static int decorate9         = 2131231080;
    /**
     * delete4 is 2131231081 and downarrow is 2131231098; the names share no numbered family, and
     * values between them belong to no field here.
     */
    public static int delete4           = 2131231081;
    public static int downarrow         = 2131231098;
    /**
     * drawing1 to drawing20 hold 2131231100 to 2131231119, with drawing2 at 2131231111 and
     * drawing9 at 2131231119.
     */
    public static int drawing1          = 2131231100;
    public static int drawing10         = 2131231101;
    public static int drawing11         = 2131231102;
    public static int drawing12         = 2131231103;
    public static int drawing13         = 2131231104;
    public static int drawing14         = 2131231105;
    public static int drawing15         = 2131231106;
    public static int drawing16         = 2131231107;
    public static int drawing17         = 2131231108;
    public static int drawing18         = 2131231109;
    public static int drawing19         = 2131231110;
    public static int drawing2          = 2131231111;
    public static int drawing20         = 2131231112;
    public static int drawing3          = 2131231113;
    public static int drawing4          = 2131231114;
    public static int drawing5          = 2131231115;
    public static int drawing6          = 2131231116;
    public static int drawing7          = 2131231117;
    public static int drawing8          = 2131231118;
    public static int drawing9          = 2131231119;
    /**
     * Two emoji families sit back to back: emoji1 to emoji20 at 2131231121 to 2131231140, then
     * emoji_1 to emoji_20 at 2131231141 to 2131231160. The digit-suffixed names come first because
     * digits have lower character codes than the underscore, so emoji9 (2131231140) sits directly
     * below emoji_1 (2131231141). emoji1 and emoji_1 are different fields with different values.
     */
    public static int emoji1            = 2131231121;
    public static int emoji10           = 2131231122;
    public static int emoji11           = 2131231123;
    public static int emoji12           = 2131231124;
    public static int emoji13           = 2131231125;
    public static int emoji14           = 2131231126;
    public static int emoji15           = 2131231127;
    public static int emoji16           = 2131231128;
    public static int emoji17           = 2131231129;
    public static int emoji18           = 2131231130;
    public static int emoji19           = 2131231131;
    public static int emoji2            = 2131231132;
    public static int emoji20           = 2131231133;
    public static int emoji3            = 2131231134;
    public static int emoji4            = 2131231135;
    public static int emoji5            = 2131231136;
    public static int emoji6            = 2131231137;
    public static int emoji7            = 2131231138;
    public static int emoji8            = 2131231139;
    public static int emoji9            = 2131231140;
    /**
     * In the underscore family, emoji_10 is 2131231142, one above emoji_1, and emoji_2 is
     * 2131231152, so turning a number into a field again needs the name, not an offset.
     */
    public static int emoji_1           = 2131231141;
    public static int emoji_10          = 2131231142;
    public static int emoji_11          = 2131231143;
    public static int emoji_12          = 2131231144;
    public static int emoji_13          = 2131231145;
    public static int emoji_14          = 2131231146;
    public static int emoji_15          = 2131231147;
    public static int emoji_16          = 2131231148;
    public static int emoji_17          = 2131231149;
    public static int emoji_18          = 2131231150;
    public static int emoji_19          = 2131231151;
    public static int emoji_2           = 2131231152;
    public static int emoji_20          = 2131231153;
    public static int emoji_3           = 2131231154;
    public static int emoji_4           = 2131231155;
    public static int emoji_5           = 2131231156;
    public static int emoji_6           = 2131231157;
    public static int emoji_7           = 2131231158;
    public static int emoji_8           = 2131231159;
    public static int emoji_9           = 2131231160;
    /**
     * excellent and excellent1 hold 2131231171 and 2131231172; the plain name is the lower value.
     */
    public static int excellent         = 2131231171;
    public static int excellent1         = 2131231172;
    /**
     * expression1 to expression20 cover 2131231173 to 2131231192, beginning straight after
     * excellent1.
     */
    public static int expression1         = 2131231173;
    public static int expression10        = 2131231174;
    public static int expression11        = 2131231175;
    public static int expression12        = 2131231176;
    public static int expression13        = 2131231177;
    public static int expression14        = 2131231178;
    public static int expression15        = 2131231179;
    public static int expression16        = 2131231180;
    public static int expression17        = 2131231181;
    public static int expression18        = 2131231182;
    public static int expression19        = 2131231183;
    public static int expression2         = 2131231184;
    public static int expression20        = 2131231185;
    public static int expression3         = 2131231186;
    public static int expression4         = 2131231187;
    public static int expression5         = 2131231188;
    public static int expression6         = 2131231189;
    public static int expression7         = 2131231190;
    public static int expression8         = 2131231191;
    public static int expression9         = 2131231192;
    /**
     * The fashion names skip 13: fashion12 is 2131231196 and fashion14 is 2131231197. The
     * character order is fashion1, 10, 11, 12, 14, 15, then 2 to 9, giving 14 fields over
     * 2131231193 to 2131231206; fashion2 is 2131231199.
     */
    public static int fashion1            = 2131231193;
    public static int fashion10           = 2131231194;
    public static int fashion11           = 2131231195;
    public static int fashion12           = 2131231196;
    public static int fashion14           = 2131231197;
    public static int fashion15           = 2131231198;
    public static int fashion2            = 2131231199;
    public static int fashion3            = 2131231200;
    public static int fashion4            = 2131231201;
    public static int fashion5            = 2131231202;
    public static int fashion6            = 2131231203;
    public static int fashion7            = 2131231204;
    public static int fashion8            = 2131231205;
    public static int fashion9            = 2131231206;
    /**
     * firstpage_bg is 2131231208; 2131231207, between fashion9 and this field, is held by no field
     * here.
     */
    public static int firstpage_bg           = 2131231208;
    /**
     * flower_crown1 to flower_crown20 run from 2131231209 to 2131231228 with no break, directly
     * after firstpage_bg.
     */
    public static int flower_crown1          = 2131231209;
    public static int flower_crown10         = 2131231210;
    public static int flower_crown11         = 2131231211;
    public static int flower_crown12         = 2131231212;
    public static int flower_crown13         = 2131231213;
    public static int flower_crown14         = 2131231214;
    public static int flower_crown15         = 2131231215;
    public static int flower_crown16         = 2131231216;
    public static int flower_crown17         = 2131231217;
    public static int flower_crown18         = 2131231218;
    public static int flower_crown19         = 2131231219;
    public static int flower_crown2          = 2131231220;
    public static int flower_crown20         = 2131231221;
    public static int flower_crown3          = 2131231222;
    public static int flower_crown4          = 2131231223;
    public static int flower_crown5          = 2131231224;
    public static int flower_crown6          = 2131231225;
    public static int flower_crown7          = 2131231226;
    public static int flower_crown8          = 2131231227;
    public static int flower_crown9          = 2131231228;
    /**
     * font1 to font14 hold 2131231229 to 2131231242. With only fourteen fields the jump from font1
     * to font2 is smaller than in the families of twenty: font10 to font14 come between them, so
     * font2 is 2131231235, font1 + 6.
     */
    public static int font1                  = 2131231229;
    public static int font10                 = 2131231230;
    public static int font11                 = 2131231231;
    public static int font12                 = 2131231232;
    public static int font13                 = 2131231233;
    public static int font14                 = 2131231234;
    public static int font2                  = 2131231235;
    public static int font3                  = 2131231236;
    public static int font4                  = 2131231237;
    public static int font5                  = 2131231238;
    public static int font6                  = 2131231239;
    public static int font7                  = 2131231240;
    public static int font8                  = 2131231241;
    public static int font9                  = 2131231242;
    /**
     * food1 to food15 hold 2131231243 to 2131231257. food10 to food15 sit between food1 and food2,
     * so food2 is 2131231250, food1 + 7. "font" sorts before "food" because 'n' comes before 'o'.
     */
    public static int food1            = 2131231243;
    public static int food10           = 2131231244;
    public static int food11           = 2131231245;
    public static int food12           = 2131231246;
    public static int food13           = 2131231247;
    public static int food14           = 2131231248;
    public static int food15           = 2131231249;
    public static int food2            = 2131231250;
    public static int food3            = 2131231251;
    public static int food4            = 2131231252;
    public static int food5            = 2131231253;
    public static int food6            = 2131231254;
    public static int food7            = 2131231255;
    public static int food8            = 2131231256;
    public static int food9            = 2131231257;
    /**
     * gold1 to gold20 run from 2131231258 to 2131231277, directly after food9.
     */
    public static int gold1            = 2131231258;
    public static int gold10           = 2131231259;
    public static int gold11           = 2131231260;
    public static int gold12           = 2131231261;
    public static int gold13           = 2131231262;
    public static int gold14           = 2131231263;
    public static int gold15           = 2131231264;
    public static int gold16           = 2131231265;
    public static int gold17           = 2131231266;
    public static int gold18           = 2131231267;
    public static int gold19           = 2131231268;
    public static int gold2            = 2131231269;
    public static int gold20           = 2131231270;
    public static int gold3            = 2131231271;
    public static int gold4            = 2131231272;
    public static int gold5            = 2131231273;
    public static int gold6            = 2131231274;
    public static int gold7            = 2131231275;
    public static int gold8            = 2131231276;
    public static int gold9            = 2131231277;
    /**
     * good and good1 hold 2131231278 and 2131231279, right after gold9 because "gold" sorts before
     * "good"; gradient_toolbar_black then follows at 2131231282.
     */
    public static int good             = 2131231278;
    public static int good1             = 2131231279;
    public static int gradient_toolbar_black = 2131231282;
    /**
     * iap_cancel is 2131231284, below every ic_ name because 'a' comes before 'c'.
     */
    public static int iap_cancel        = 2131231284;
    /**
     * The ic_ names run from 2131231291 to 2131231312 with unused values between some pairs. The
     * underscore has a lower character code than 'o', so every ic_ field sorts below icon
     * (2131231326) and icon_notification (2131231327); each plain name such as ic_camera sits one
     * below its suffixed partner ic_camera1.
     */
    public static int ic_camera               = 2131231291;
    public static int ic_camera1               = 2131231292;
    public static int ic_gallery               = 2131231299;
    public static int ic_gallery1               = 2131231300;
    public static int ic_launcher_background   = 2131231303;
    public static int ic_launcher_foreground   = 2131231304;
    public static int ic_loaderror            = 2131231305;
    public static int ic_loading              = 2131231306;
    public static int ic_mycreation               = 2131231311;
    public static int ic_mycreation1               = 2131231312;
    public static int icon                    = 2131231326;
    public static int icon_notification           = 2131231327;
    /**
     * logo1 to logo20 hold 2131231329 to 2131231348, with logo2 at 2131231340, eleven above logo1.
     */
    public static int logo1                   = 2131231329;
    public static int logo10                  = 2131231330;
    public static int logo11                  = 2131231331;
    public static int logo12                  = 2131231332;
    public static int logo13                  = 2131231333;
    public static int logo14                  = 2131231334;
    public static int logo15                  = 2131231335;
    public static int logo16                  = 2131231336;
    public static int logo17                  = 2131231337;
    public static int logo18                  = 2131231338;
    public static int logo19                  = 2131231339;
    public static int logo2                   = 2131231340;
    public static int logo20                  = 2131231341;
    public static int logo3                   = 2131231342;
    public static int logo4                   = 2131231343;
    public static int logo5                   = 2131231344;
    public static int logo6                   = 2131231345;
    public static int logo7                   = 2131231346;
    public static int logo8                   = 2131231347;
    public static int logo9                   = 2131231348;
    /**
     * love1 to love20 hold 2131231349 to 2131231368. Every love name followed by a digit sorts
     * before every loveair name, since the digit '9' has a lower character code than 'a', so love9
     * (2131231368) is directly below loveair1.
     */
    public static int love1              = 2131231349;
    public static int love10             = 2131231350;
    public static int love11             = 2131231351;
    public static int love12             = 2131231352;
    public static int love13             = 2131231353;
    public static int love14             = 2131231354;
    public static int love15             = 2131231355;
    public static int love16             = 2131231356;
    public static int love17             = 2131231357;
    public static int love18             = 2131231358;
    public static int love19             = 2131231359;
    public static int love2              = 2131231360;
    public static int love20             = 2131231361;
    public static int love3              = 2131231362;
    public static int love4              = 2131231363;
    public static int love5              = 2131231364;
    public static int love6              = 2131231365;
    public static int love7              = 2131231366;
    public static int love8              = 2131231367;
    public static int love9              = 2131231368;
    /**
     * loveair runs to fifty: loveair1 to loveair50 cover 2131231369 to 2131231418 with no break.
     * The order is loveair1, 10 to 19, 2, 20 to 29 and so on, so loveair2 is 2131231380 (loveair1
     * + 11), loveair3 is 2131231391 (+22), loveair5 is 2131231413, loveair50 is 2131231414 and
     * loveair9 closes the family at 2131231418.
     */
    public static int loveair1           = 2131231369;
    public static int loveair10          = 2131231370;
    public static int loveair11          = 2131231371;
    public static int loveair12          = 2131231372;
    public static int loveair13          = 2131231373;
    public static int loveair14          = 2131231374;
    public static int loveair15          = 2131231375;
    public static int loveair16          = 2131231376;
    public static int loveair17          = 2131231377;
    public static int loveair18          = 2131231378;
    public static int loveair19          = 2131231379;
    public static int loveair2           = 2131231380;
    public static int loveair20          = 2131231381;
    public static int loveair21          = 2131231382;
    public static int loveair22          = 2131231383;
    public static int loveair23          = 2131231384;
    public static int loveair24          = 2131231385;
    public static int loveair25          = 2131231386;
    public static int loveair26          = 2131231387;
    public static int loveair27          = 2131231388;
    public static int loveair28          = 2131231389;
    public static int loveair29          = 2131231390;
    public static int loveair3           = 2131231391;
    public static int loveair30          = 2131231392;
    public static int loveair31          = 2131231393;
    public static int loveair32          = 2131231394;
    public static int loveair33          = 2131231395;
    public static int loveair34          = 2131231396;
    public static int loveair35          = 2131231397;
    public static int loveair36          = 2131231398;
    public static int loveair37          = 2131231399;
    public static int loveair38          = 2131231400;
    public static int loveair39          = 2131231401;
    public static int loveair4           = 2131231402;
    public static int loveair40          = 2131231403;
    public static int loveair41          = 2131231404;
    public static int loveair42          = 2131231405;
    public static int loveair43          = 2131231406;
    public static int loveair44          = 2131231407;
    public static int loveair45          = 2131231408;
    public static int loveair46          = 2131231409;
    public static int loveair47          = 2131231410;
    public static int loveair48          = 2131231411;
    public static int loveair49          = 2131231412;
    public static int loveair5           = 2131231413;
    public static int loveair50          = 2131231414;
    public static int loveair6           = 2131231415;
    public static int loveair7           = 2131231416;
    public static int loveair8           = 2131231417;
    public static int loveair9           = 2131231418;
    /**
     * nav_item_color_state is 2131231449, thirty above loveair9, and next_btn_bg is 2131231451;
     * both stand alone rather than in a numbered family.
     */
    public static int nav_item_color_state   = 2131231449;
    public static int next_btn_bg               = 2131231451;
    /**
     * pink1 to pink20 hold 2131231480 to 2131231499, with pink9 the last, at 2131231499.
     */
    public static int pink1                     = 2131231480;
    public static int pink10                    = 2131231481;
    public static int pink11                    = 2131231482;
    public static int pink12                    = 2131231483;
    public static int pink13                    = 2131231484;
    public static int pink14                    = 2131231485;
    public static int pink15                    = 2131231486;
    public static int pink16                    = 2131231487;
    public static int pink17                    = 2131231488;
    public static int pink18                    = 2131231489;
    public static int pink19                    = 2131231490;
    public static int pink2                     = 2131231491;
    public static int pink20                    = 2131231492;
    public static int pink3                     = 2131231493;
    public static int pink4                     = 2131231494;
    public static int pink5                     = 2131231495;
    public static int pink6                     = 2131231496;
    public static int pink7                     = 2131231497;
    public static int pink8                     = 2131231498;
    public static int pink9                     = 2131231499;
    /**
     * The fourteen pre_ fields take 2131231500 to 2131231513 in the character order of the word
     * after pre_, starting straight after pink9. They are not numbered, so a value here is reached
     * only by its exact name as written.
     */
    public static int pre_animal_sticker        = 2131231500;
    public static int pre_birthday_sticker      = 2131231501;
    public static int pre_candy_sticker         = 2131231502;
    public static int pre_carnival_sticker      = 2131231503;
    public static int pre_christmas_sticker     = 2131231504;
    public static int pre_comic_sticker         = 2131231505;
    public static int pre_decorate_sticker      = 2131231506;
    public static int pre_ecpression_sticker    = 2131231507;
    public static int pre_emoji_sticker         = 2131231508;
    public static int pre_hot_sticker           = 2131231509;
    public static int pre_love_sticker          = 2131231510;
    public static int pre_media_sticker         = 2131231511;
    public static int pre_pumpkin_sticker       = 2131231512;
    public static int pre_selfie_sticker        = 2131231513;
    /**
     * princess1 to princess18 hold 2131231514 to 2131231531. With eighteen fields only princess10
     * to princess18 sit between princess1 and princess2, so princess2 is 2131231524, princess1 +
     * 10. "pre_" sorts before "princess" because 'e' comes before 'i'.
     */
    public static int princess1                 = 2131231514;
    public static int princess10                = 2131231515;
    public static int princess11                = 2131231516;
    public static int princess12                = 2131231517;
    public static int princess13                = 2131231518;
    public static int princess14                = 2131231519;
    public static int princess15                = 2131231520;
    public static int princess16                = 2131231521;
    public static int princess17                = 2131231522;
    public static int princess18                = 2131231523;
    public static int princess2                 = 2131231524;
    public static int princess3                 = 2131231525;
    public static int princess4                 = 2131231526;
    public static int princess5                 = 2131231527;
    public static int princess6                 = 2131231528;
    public static int princess7                 = 2131231529;
    public static int princess8                 = 2131231530;
    public static int princess9                 = 2131231531;
    /**
     * pro1 is 2131231532, after every princess name because 'i' comes before 'o'.
     */
    public static int pro1                    = 2131231532;
    /**
     * queen_crown1 to queen_crown20 run from 2131231534 to 2131231553; 2131231533, between pro1
     * and this family, is held by no field.
     */
    public static int queen_crown1            = 2131231534;
    public static int queen_crown10           = 2131231535;
    public static int queen_crown11           = 2131231536;
    public static int queen_crown12           = 2131231537;
    public static int queen_crown13           = 2131231538;
    public static int queen_crown14           = 2131231539;
    public static int queen_crown15           = 2131231540;
    public static int queen_crown16           = 2131231541;
    public static int queen_crown17           = 2131231542;
    public static int queen_crown18           = 2131231543;
    public static int queen_crown19           = 2131231544;
    public static int queen_crown2            = 2131231545;
    public static int queen_crown20           = 2131231546;
    public static int queen_crown3            = 2131231547;
    public static int queen_crown4            = 2131231548;
    public static int queen_crown5            = 2131231549;
    public static int queen_crown6            = 2131231550;
    public static int queen_crown7            = 2131231551;
    public static int queen_crown8            = 2131231552;
    public static int queen_crown9            = 2131231553;
    /**
     * rb_linear is 2131231560. The round_ fields then take 2131231561, 2131231562, 2131231563,
     * 2131231566 and 2131231567, leaving 2131231564 and 2131231565 unused here; round_solid_bg
     * sorts before its longer forms, and "gray" sorts before "stoke".
     */
    public static int rb_linear               = 2131231560;
    public static int round_bg                = 2131231561;
    public static int round_bg_white          = 2131231562;
    public static int round_solid_bg          = 2131231563;
    public static int round_solid_bg_gray_border_view_all = 2131231566;
    public static int round_solid_bg_stoke    = 2131231567;
    /**
     * The s names stand alone from 2131231571 to 2131231582. splash_icon (2131231580) sorts before
     * splashbg (2131231581) because the underscore has a lower character code than 'b'.
     */
    public static int seek_bar_thumb_size1    = 2131231571;
    public static int selector_camera         = 2131231575;
    public static int selector_random         = 2131231577;
    public static int shape_lock           = 2131231579;
    public static int splash_icon             = 2131231580;
    public static int splashbg                = 2131231581;
    public static int squareborder            = 2131231582;
    /**
     * tab_bg is 2131231592, and taira1 follows at 2131231593 because "tab" sorts before "tai".
     */
    public static int tab_bg                  = 2131231592;
    /**
     * taira1 to taira20 hold 2131231593 to 2131231612, with taira2 at 2131231604.
     */
    public static int taira1                  = 2131231593;
    public static int taira10                 = 2131231594;
    public static int taira11                 = 2131231595;
    public static int taira12                 = 2131231596;
    public static int taira13                 = 2131231597;
    public static int taira14                 = 2131231598;
    public static int taira15                 = 2131231599;
    public static int taira16                 = 2131231600;
    public static int taira17                 = 2131231601;
    public static int taira18                 = 2131231602;
    public static int taira19                 = 2131231603;
    public static int taira2                  = 2131231604;
    public static int taira20                 = 2131231605;
    public static int taira3                  = 2131231606;
    public static int taira4                  = 2131231607;
    public static int taira5                  = 2131231608;
    public static int taira6                  = 2131231609;
    public static int taira7                  = 2131231610;
    public static int taira8                  = 2131231611;
    public static int taira9                  = 2131231612;
    /**
     * trans_back is 2131231627, fifteen above taira9.
     */
    public static int trans_back              = 2131231627;
    /**
     * universe_crown1 to universe_crown18 cover 2131231628 to 2131231645, with universe_crown2 at
     * 2131231638, ten above universe_crown1, as with princess. uparrow follows at 2131231646
     * because "un" sorts before "up".
     */
    public static int universe_crown1         = 2131231628;
    public static int universe_crown10        = 2131231629;
    public static int universe_crown11        = 2131231630;
    public static int universe_crown12        = 2131231631;
    public static int universe_crown13        = 2131231632;
    public static int universe_crown14        = 2131231633;
    public static int universe_crown15        = 2131231634;
    public static int universe_crown16        = 2131231635;
    public static int universe_crown17        = 2131231636;
    public static int universe_crown18        = 2131231637;
    public static int universe_crown2         = 2131231638;
    public static int universe_crown3         = 2131231639;
    public static int universe_crown4         = 2131231640;
    public static int universe_crown5         = 2131231641;
    public static int universe_crown6         = 2131231642;
    public static int universe_crown7         = 2131231643;
    public static int universe_crown8         = 2131231644;
    public static int universe_crown9         = 2131231645;
    public static int uparrow                 = 2131231646;
    /**
     * valentine1 to valentine50 hold 2131231647 to 2131231696 with no break, in the same order as
     * loveair: valentine2 is 2131231658, valentine5 is 2131231691, valentine50 is 2131231692 and
     * valentine9 is the last at 2131231696.
     */
    public static int valentine1            = 2131231647;
    public static int valentine10           = 2131231648;
    public static int valentine11           = 2131231649;
    public static int valentine12           = 2131231650;
    public static int valentine13           = 2131231651;
    public static int valentine14           = 2131231652;
    public static int valentine15           = 2131231653;
    public static int valentine16           = 2131231654;
    public static int valentine17           = 2131231655;
    public static int valentine18           = 2131231656;
    public static int valentine19           = 2131231657;
    public static int valentine2            = 2131231658;
    public static int valentine20           = 2131231659;
    public static int valentine21           = 2131231660;
    public static int valentine22           = 2131231661;
    public static int valentine23           = 2131231662;
    public static int valentine24           = 2131231663;
    public static int valentine25           = 2131231664;
    public static int valentine26           = 2131231665;
    public static int valentine27           = 2131231666;
    public static int valentine28           = 2131231667;
    public static int valentine29           = 2131231668;
    public static int valentine3            = 2131231669;
    public static int valentine30           = 2131231670;
    public static int valentine31           = 2131231671;
    public static int valentine32           = 2131231672;
    public static int valentine33           = 2131231673;
    public static int valentine34           = 2131231674;
    public static int valentine35           = 2131231675;
    public static int valentine36           = 2131231676;
    public static int valentine37           = 2131231677;
    public static int valentine38           = 2131231678;
    public static int valentine39           = 2131231679;
    public static int valentine4            = 2131231680;
    public static int valentine40           = 2131231681;
    public static int valentine41           = 2131231682;
    public static int valentine42           = 2131231683;
    public static int valentine43           = 2131231684;
    public static int valentine44           = 2131231685;
    public static int valentine45           = 2131231686;
    public static int valentine46           = 2131231687;
    public static int valentine47           = 2131231688;
    public static int valentine48           = 2131231689;
    public static int valentine49           = 2131231690;
    public static int valentine5            = 2131231691;
    public static int valentine50           = 2131231692;
    public static int valentine6            = 2131231693;
    public static int valentine7            = 2131231694;
    public static int valentine8            = 2131231695;
    public static int valentine9            = 2131231696;
    /**
     * watermark_bg is 2131231700; values from 2131231697 to 2131231699 are held by no field here.
     */
    public static int watermark_bg            = 2131231700;
    /**
     * wedding_crown1 to wedding_crown20 run from 2131231701 to 2131231720, with wedding_crown2 at
     * 2131231712.
     */
    public static int wedding_crown1          = 2131231701;
    public static int wedding_crown10         = 2131231702;
    public static int wedding_crown11         = 2131231703;
    public static int wedding_crown12         = 2131231704;
    public static int wedding_crown13         = 2131231705;
    public static int wedding_crown14         = 2131231706;
    public static int wedding_crown15         = 2131231707;
    public static int wedding_crown16         = 2131231708;
    public static int wedding_crown17         = 2131231709;
    public static int wedding_crown18         = 2131231710;
    public static int wedding_crown19         = 2131231711;
    public static int wedding_crown2          = 2131231712;
    public static int wedding_crown20         = 2131231713;
    public static int wedding_crown3          = 2131231714;
    public static int wedding_crown4          = 2131231715;
    public static int wedding_crown5          = 2131231716;
    public static int wedding_crown6          = 2131231717;
    public static int wedding_crown7          = 2131231718;
    public static int wedding_crown8          = 2131231719;
    public static int wedding_crown9          = 2131231720;
    /**
     * world_crown1 to world_crown20 hold 2131231721 to 2131231740, directly after wedding_crown9
     * because 'e' comes before 'o'. world_crown9, the last field, holds 2131231740, the largest
     * value in the class, so the ascending order holds from anim_thumb to the end.
     */
    public static int world_crown1            = 2131231721;
    public static int world_crown10           = 2131231722;
    public static int world_crown11           = 2131231723;
    public static int world_crown12           = 2131231724;
    public static int world_crown13           = 2131231725;
    public static int world_crown14           = 2131231726;
    public static int world_crown15           = 2131231727;
    public static int world_crown16           = 2131231728;
    public static int world_crown17           = 2131231729;
    public static int world_crown18           = 2131231730;
    public static int world_crown19           = 2131231731;
    public static int world_crown2            = 2131231732;
    public static int world_crown20           = 2131231733;
    public static int world_crown3            = 2131231734;
    public static int world_crown4            = 2131231735;
    public static int world_crown5            = 2131231736;
    public static int world_crown6            = 2131231737;
    public static int world_crown7            = 2131231738;
    public static int world_crown8            = 2131231739;
    public static int world_crown9            = 2131231740;

}
