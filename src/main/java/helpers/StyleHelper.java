package helpers;

/** The text tools' style helper: TextStickerView constructs it and calls nothing on it. */
public class StyleHelper {
}
