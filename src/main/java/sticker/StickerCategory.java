/*
 * Holds a category title and its own copy of the sticker names. Later changes to the list passed
 * in do not reach the copy.
 */
package sticker;

import java.io.Serializable;
import java.util.ArrayList;

public class StickerCategory implements Serializable
{

    public String title;
    public ArrayList stickers;

   public StickerCategory(String title, ArrayList stickers ){
       this.title=title;
       // addAll copies the references, so both lists share the same string objects; a null
       // argument throws here.
       ArrayList<String> copy = new ArrayList<>();
       copy.addAll(stickers);
       this.stickers =copy;

    }

}
