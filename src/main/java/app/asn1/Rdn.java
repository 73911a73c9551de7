/*
 * Stores an ASN.1 set unchanged and returns that same set for encoding. Reads such as getFirst and
 * getItems convert entries through KeyValuePair.getInstance, while size and hasMultiple only count
 * the entries. PairSet creates its elements through getInstance here.
 */
package app.asn1;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1Object;

/**
 * A relative distinguished name: a set of KeyValuePair entries, converted on each read, not at
 * construction.
 */
public class Rdn
    extends ASN1Object
{
    private ASN1Set items;

    private Rdn(ASN1Set set)
    {
        this.items = set;
    }

    public static Rdn getInstance(Object obj)
    {
        if ((obj instanceof Rdn))
        {
            return (Rdn)obj;
        }
        else if (obj != null)
        {
            // ASN1Set.getInstance throws for anything that cannot be read as a set. The set itself
            // is not checked for KeyValuePair content until it is read.
            return new Rdn(ASN1Set.getInstance(obj));
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        return items;
    }

    public KeyValuePair getFirst()
    {
        // An empty set yields null instead of an index error.
        if(items.size() == 0){
            return null;
        }
        // Each call converts again. An entry that is not a sequence of at least two elements, or
        // whose first element is not an identifier, throws here.
        return KeyValuePair.getInstance(items.getObjectAt(0));
    }

    public KeyValuePair[] getItems()
    {
        KeyValuePair[] pairs = new KeyValuePair[items.size()];
        for (int i = 0; i != pairs.length; i++)
        {
            // Pairs come out in the set's stored order; an empty set gives an empty array.
            pairs[i] = KeyValuePair.getInstance(items.getObjectAt(i));
        }
        return pairs;
    }

    public boolean hasMultiple()
    {
        return items.size() > 1;
    }

    public int size(){
        return items.size();
    }

}
