package download;

/** The editor's style callbacks; the editor calls nothing on them. */
public interface StyleCallbacks {
}
