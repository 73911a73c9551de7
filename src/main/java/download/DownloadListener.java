package download;

/** Passed from the save sheet to the export sheet; the sheets call nothing on it. */
public interface DownloadListener {
}
