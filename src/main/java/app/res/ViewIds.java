/*
 * Lists a preset int for each view name as public static fields, read directly as ViewIds.name;
 * the class is abstract, has no methods, and no value is final, so a write anywhere changes it for
 * all readers.
 */
package app.res;

public abstract class ViewIds {
    public static int button_ll = 2131296429;
    /**
     * Transparency is split three ways by format: cbTransparentBG, cbTransparentBGGIF and
     * cbTransparentBGSVG are distinct fields with distinct values.
     */
    public static int cbCompressPNG = 2131296439;
    public static int cbDownloadSettings = 2131296440;
    public static int cbPDFPrint = 2131296441;
    public static int cbPDFStandard = 2131296442;
    public static int cbTransparentBG = 2131296443;
    public static int cbTransparentBGGIF = 2131296444;
    public static int cbTransparentBGSVG = 2131296445;
    public static int d1 = 2131296492;
    public static int gifLayout = 2131296561;
    /**
     * header, header_text and headertext are three different fields with three different values;
     * the underscore matters.
     */
    public static int header = 2131296572;
    public static int header_rel = 2131296573;
    public static int header_text = 2131296574;
    public static int headertext = 2131296576;
    /**
     * Most per-format names come in sets, such as ivPNG, ivPNGDone, rlPNG, tvPNG and pngLayout;
     * each member of a set has its own value, so picking by format means choosing the matching
     * field by hand.
     */
    public static int ivFileTypeIcon = 2131296625;
    public static int ivGIF = 2131296632;
    public static int ivGIFDone = 2131296633;
    public static int ivJPG = 2131296639;
    public static int ivJPGDone = 2131296640;
    public static int ivMP4 = 2131296642;
    public static int ivMP4Done = 2131296643;
    public static int ivPDFPrint = 2131296646;
    public static int ivPDFPrintDone = 2131296647;
    public static int ivPDFStandard = 2131296648;
    public static int ivPDFStandardDone = 2131296649;
    public static int ivPNG = 2131296650;
    public static int ivPNGDone = 2131296651;
    /**
     * Only GIF, MP4, PDFPrint, PDFStandard and SVG have an ivPremiumView field; there is none here
     * for JPG or PNG.
     */
    public static int ivPremiumViewGIF = 2131296652;
    public static int ivPremiumViewMP4 = 2131296653;
    public static int ivPremiumViewPDFPrint = 2131296654;
    public static int ivPremiumViewPDFStandard = 2131296655;
    public static int ivPremiumViewSVG = 2131296656;
    public static int ivSVG = 2131296660;
    public static int ivSVGDone = 2131296661;
    public static int ivSaveParentBack = 2131296663;
    public static int ivSaveParentDropDown = 2131296664;
    public static int jpgLayout = 2131296675;
    public static int ll = 2131296710;
    public static int mp4Layout = 2131296758;
    public static int msg = 2131296759;
    /**
     * ViewIds.no differs in value from StringIds.no, so the class qualifier decides which number
     * is used; it is the only name the two classes share.
     */
    public static int no = 2131296790;
    public static int no_thanks = 2131296792;
    public static int note = 2131296795;
    public static int pdfPrintLayout = 2131296819;
    public static int pdfStandardLayout = 2131296820;
    public static int pngLayout = 2131296826;
    public static int premiumViewContainer = 2131296829;
    public static int remove_watermark_msg = 2131296863;
    public static int rlChangeContentType = 2131296873;
    public static int rlGIF = 2131296874;
    public static int rlJPG = 2131296876;
    public static int rlMP4 = 2131296877;
    public static int rlPDFPrint = 2131296878;
    public static int rlPDFStandard = 2131296879;
    public static int rlPNG = 2131296880;
    public static int rlSVG = 2131296881;
    /**
     * Of the five sb fields, JPG has both an image-quality and an image-size field, GIF and PNG
     * have image size only, and MP4 has video quality.
     */
    public static int sbGIFImageSize = 2131296901;
    public static int sbJPGImageQuality = 2131296902;
    public static int sbJPGImageSize = 2131296903;
    public static int sbMP4VideoQuality = 2131296904;
    public static int sbPNGImageSize = 2131296905;
    public static int svgLayout = 2131296968;
    public static int topL = 2131297017;
    public static int tvDownload = 2131297043;
    public static int tvFileType = 2131297045;
    public static int tvGIF = 2131297047;
    public static int tvGIFImageSize = 2131297048;
    public static int tvJPG = 2131297053;
    public static int tvJPGImageQuality = 2131297055;
    public static int tvJPGImageSize = 2131297056;
    public static int tvMP4 = 2131297057;
    public static int tvPDFPrint = 2131297059;
    public static int tvPDFStandard = 2131297060;
    public static int tvPNG = 2131297061;
    public static int tvPNGImageSize = 2131297063;
    public static int tvSVG = 2131297066;
    public static int tvSaveAs = 2131297069;
    public static int tvSuggested = 2131297073;
    public static int tvVideoSize = 2131297077;
    public static int watch_ad = 2131297121;
    public static int yes = 2131297130;
}
