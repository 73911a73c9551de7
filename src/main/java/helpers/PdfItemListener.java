package helpers;

/** The Pdf page's cell callbacks: open or delete the file at a position of the list. */
public interface PdfItemListener {
    void onOpen(int position);

    void onDelete(int position);
}
