/*
 * Holds named int identifiers as public static fields of an abstract class, read by class name
 * without an instance. The fields are not final, so assignments anywhere change the value for
 * every reader. They are also not constant expressions, so they can't be switch case labels;
 * comparisons need if/else.
 */
package app.drawable;

abstract public class IdResources {
    public static int CropOverlayView=2131296262;
    public static int ImageView_image=2131296268;
    public static int actionBar=2131296321;
    public static int actionColor=2131296322;
    public static int actionImage=2131296323;
    public static int actionReset=2131296324;
    public static int action_settings=2131296341;
    /**
     * The same name in LayoutResources holds 2131492897, a different number from this 2131296345.
     */
    public static int activity_sticker_gallery=2131296345;
    /**
     * adContainerView, adView, adlayout and lay_ad are four separate values (2131296346,
     * 2131296347, 2131296361, 2131296680). A check against one does not match the others.
     */
    public static int adContainerView=2131296346;
    public static int adView=2131296347;
    public static int ad_advertiser=2131296348;
    public static int ad_app_icon=2131296349;
    public static int ad_body=2131296350;
    public static int ad_call_to_action=2131296351;
    public static int ad_headline=2131296352;
    public static int ad_image=2131296353;
    public static int ad_media=2131296354;
    public static int ad_price=2131296355;
    public static int ad_stars=2131296356;
    public static int ad_store=2131296357;
    public static int adlayout=2131296361;
    public static int alphaseek=2131296365;
    public static int back=2131296398;
    /**
     * beauty1 to beauty5 run consecutively from 2131296401 to 2131296405. So beauty1 + 4 equals
     * beauty5 only while none of them is reassigned.
     */
    public static int beauty1=2131296401;
    public static int beauty2=2131296402;
    public static int beauty3=2131296403;
    public static int beauty4=2131296404;
    public static int beauty5=2131296405;
    /**
     * bottomToolbar (2131296412), toolbar (2131297015) and topToolbar (2131297019) are distinct
     * values.
     */
    public static int bottomActionButtons=2131296410;
    public static int bottomSelectedLayout=2131296411;
    public static int bottomToolbar=2131296412;
    public static int bottom_navigation=2131296413;
    public static int bottomlayout=2131296414;
    public static int btnCamera=2131296421;
    public static int btnEdit=2131296422;
    public static int btnMyCreation=2131296423;
    public static int btn_bck=2131296424;
    public static int cameraGLSurfaceView=2131296432;
    public static int cancel=2131296433;
    public static int cont=2131296471;
    public static int contBeauty=2131296472;
    public static int contCapture=2131296473;
    public static int contFilter=2131296474;
    public static int contFrames=2131296475;
    public static int contShare=2131296476;
    public static int contTextMenu=2131296477;
    /**
     * content_main and content_main1 also exist in LayoutResources as 2131492908 and 2131492909,
     * so the class used in the reference decides the value.
     */
    public static int content_main=2131296481;
    public static int content_main1=2131296482;
    public static int cropimage=2131296487;
    public static int cutom=2131296491;
    public static int delete=2131296499;
    public static int done=2131296515;
    public static int dummyView=2131296523;
    public static int fabBack=2131296536;
    public static int fabDone=2131296537;
    public static int filter_root=2131296543;
    public static int filter_thumb_image=2131296544;
    public static int filter_thumb_name=2131296545;
    public static int filter_thumb_selected=2131296546;
    /**
     * flMain, frame and frameLayout are three distinct values: 2131296549, 2131296556 and
     * 2131296557.
     */
    public static int flMain=2131296549;
    public static int focusViewFrame=2131296552;
    public static int footer=2131296553;
    public static int frame=2131296556;
    public static int frameLayout=2131296557;
    public static int gallery=2131296558;
    public static int gifView=2131296562;
    public static int gridView1=2131296567;
    public static int header=2131296572;
    public static int headertext=2131296576;
    public static int icon_video_play=2131296584;
    public static int idProgress=2131296585;
    public static int image_view_image_select=2131296591;
    public static int img=2131296592;
    /**
     * img1_ to img4_ step by two (2131296594, 2131296596, 2131296598, 2131296600). Computing one
     * from an index needs a stride of 2, and the odd values in between are not fields here.
     */
    public static int img1_=2131296594;
    public static int img2_=2131296596;
    public static int img3_=2131296598;
    public static int img4_=2131296600;
    public static int img_proversion=2131296604;
    /**
     * ivBack (2131296613), back (2131296398) and btn_bck (2131296424) are unrelated values.
     */
    public static int ivBack=2131296613;
    public static int ivBeauty=2131296614;
    public static int ivBg=2131296615;
    public static int ivBlur=2131296616;
    public static int ivCamera=2131296617;
    public static int ivCapture=2131296618;
    public static int ivClickAnimation=2131296619;
    public static int ivCloseFilter=2131296620;
    public static int ivCloseFrames=2131296621;
    public static int ivColorifyCatIcon=2131296622;
    public static int ivCompare=2131296623;
    public static int ivEffectsLock=2131296624;
    public static int ivFilter=2131296626;
    public static int ivFlag=2131296627;
    public static int ivFlash=2131296628;
    public static int ivFrameNumber=2131296629;
    public static int ivFrames=2131296630;
    /**
     * ivFrames (2131296630) and ivFramessss (2131296631) are distinct values one apart, so a typo
     * between the two names silently picks the other number.
     */
    public static int ivFramessss=2131296631;
    public static int ivGallery=2131296634;
    public static int ivGoToMain=2131296635;
    public static int ivGoToShare=2131296636;
    public static int ivIcon=2131296637;
    public static int ivImage=2131296638;
    public static int ivMain=2131296644;
    public static int ivMyCreation=2131296645;
    public static int ivRandom=2131296657;
    public static int ivReset=2131296658;
    public static int ivResetAll=2131296659;
    public static int ivSave=2131296662;
    public static int ivSwitchCamera=2131296665;
    public static int ivTab=2131296666;
    public static int ivTimer=2131296667;
    public static int ivTouchCapture=2131296668;
    public static int ivVignette=2131296669;
    public static int iv_show_case=2131296674;
    public static int lay_Native=2131296679;
    public static int lay_ad=2131296680;
    public static int lay_contShare=2131296684;
    public static int lay_delete=2131296686;
    public static int lay_footer=2131296688;
    public static int lay_image=2131296689;
    public static int lay_video=2131296696;
    public static int layout_item=2131296698;
    public static int layout_video_view=2131296699;
    public static int ll=2131296710;
    public static int llRoot=2131296711;
    public static int llayoutGoPremium=2131296713;
    public static int llayoutStickersOpacity=2131296714;
    public static int llayoutTextEditBottomOptions=2131296715;
    public static int mAddSticker=2131296716;
    public static int mAddText=2131296717;
    public static int mCrown=2131296718;
    public static int mFilter=2131296719;
    public static int mRecycleView=2131296720;
    public static int mainLayout=2131296721;
    public static int no_thanks=2131296792;
    public static int parent=2131296811;
    public static int parentL=2131296812;
    /**
     * pdfView (2131296821) and pdfview (2131296822) differ only by letter case. Java treats them
     * as different fields with different values.
     */
    public static int pdfView=2131296821;
    public static int pdfview=2131296822;
    /**
     * progressBar, progressBarForTimer and progress_bar are three values, 2131296831 to
     * 2131296833.
     */
    public static int progressBar=2131296831;
    public static int progressBarForTimer=2131296832;
    public static int progress_bar=2131296833;
    public static int rLTop=2131296837;
    public static int rLayoutPremium=2131296838;
    public static int rLayoutShare=2131296839;
    /**
     * The ratio fields follow the text order of their names, not their digits. ratio10
     * (2131296844) comes right after ratio1 (2131296843), and ratio2 is 2131296850, so arithmetic
     * on the digit does not give the value.
     */
    public static int ratio1=2131296843;
    public static int ratio10=2131296844;
    public static int ratio11=2131296845;
    public static int ratio12=2131296846;
    public static int ratio13=2131296847;
    public static int ratio14=2131296848;
    public static int ratio15=2131296849;
    public static int ratio2=2131296850;
    public static int ratio3=2131296851;
    public static int ratio4=2131296852;
    public static int ratio5=2131296853;
    public static int ratio6=2131296854;
    public static int ratio7=2131296855;
    public static int ratio8=2131296856;
    public static int ratio9=2131296857;
    public static int recordProgress=2131296858;
    public static int recyclerView=2131296861;
    public static int rel=2131296862;
    public static int remove_watermark_msg=2131296863;
    public static int rgBeauty=2131296865;
    public static int rippleView=2131296871;
    public static int rlShowCaseParent=2131296882;
    public static int rl_show_case=2131296883;
    public static int rvColorifyCat=2131296887;
    public static int rvColors=2131296888;
    public static int rvFilters=2131296889;
    public static int rvFonts=2131296890;
    public static int rvFrames=2131296891;
    public static int rvImages=2131296892;
    public static int sbValue=2131296906;
    public static int seekBarsCont=2131296925;
    /**
     * This seekbar (2131296926) is a different value from ColorResources.seekbar (2131100221).
     */
    public static int seekbar=2131296926;
    public static int slide=2131296937;
    public static int slideDown=2131296938;
    public static int slideUp=2131296939;
    public static int spin_kit=2131296946;
    public static int square=2131296951;
    public static int stickerView=2131296962;
    public static int subLayout=2131296965;
    public static int svgView=2131296969;
    public static int tabLayout=2131296970;
    public static int textAddMainLayout=2131296991;
    public static int textSelected=2131296993;
    public static int tlBottomLayout=2131297013;
    public static int toolbar=2131297015;
    public static int topL=2131297017;
    public static int topToolbar=2131297019;
    public static int toplayout=2131297020;
    public static int tvAddText=2131297035;
    public static int tvBackDilaogTitle=2131297037;
    public static int tvCamera=2131297038;
    public static int tvColorifyCatTitle=2131297039;
    public static int tvColors=2131297040;
    public static int tvCreation=2131297041;
    public static int tvCrownTitle=2131297042;
    public static int tvEmpty=2131297044;
    public static int tvFont=2131297046;
    public static int tvGallery=2131297049;
    public static int tvGiffff=2131297050;
    public static int tvGoPremium=2131297051;
    public static int tvHomeTitle=2131297052;
    public static int tvJPGImage=2131297054;
    public static int tvPDF=2131297058;
    public static int tvPNGImage=2131297062;
    public static int tvPrivacyOption=2131297064;
    public static int tvPrivacyPolicy=2131297065;
    public static int tvSVGGGG=2131297067;
    public static int tvSaperator=2131297068;
    public static int tvSaved=2131297070;
    public static int tvSplashTitle=2131297071;
    public static int tvSplashTitle1=2131297072;
    public static int tvTab=2131297074;
    /**
     * tvTitle (2131297075) and tv_title (2131297079) are separate values despite the similar
     * names.
     */
    public static int tvTitle=2131297075;
    public static int tvVideo=2131297076;
    public static int tvViewAll=2131297078;
    public static int tv_title=2131297079;
    public static int txt=2131297080;
    /**
     * txt1_ to txt4_ step by two, from 2131297082 to 2131297088, like the img fields.
     */
    public static int txt1_=2131297082;
    public static int txt2_=2131297084;
    public static int txt3_=2131297086;
    public static int txt4_=2131297088;
    public static int txtPremium=2131297091;
    public static int txtshare=2131297101;
    public static int video_loader=2131297107;
    public static int viewColor=2131297108;
    public static int viewColorSelector=2131297109;
    public static int viewPager=2131297110;
    public static int watch_ad=2131297121;
    /**
     * watermark_image, watermark_rel and watermark_text are consecutive values, 2131297122 to
     * 2131297124.
     */
    public static int watermark_image=2131297122;
    public static int watermark_rel=2131297123;
    public static int watermark_text=2131297124;
    public static int yes=2131297130;
}
