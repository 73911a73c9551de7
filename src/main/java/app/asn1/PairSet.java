/*
 * Holds a list of Rdn values read from an ASN.1 sequence and keeps one DER encoding of them, built
 * in the constructor. Equality, hashing and text are handed to a NameStyle handler. Both private
 * constructors lead to the two-argument one, and the only paths that reach them are getInstance
 * and equals. Those paths use the shared default handler built on BCStyle.INSTANCE. equals first
 * compares encodings and only then asks the handler.
 */
package app.asn1;

import java.util.Enumeration;

import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.DERSequence;

/**
 * Sequence of Rdn elements with equality, hashing and text delegated to the handler algorithm.
 */
public class PairSet
    extends ASN1Object
    implements ASN1Choice
{
    /**
     * This field is static and not final, so every instance built through the one-argument
     * constructor shares this one object.
     */
    private static NameStyle defaultAlgorithm = new NameStyle(BCStyle.INSTANCE);

    private NameStyle handler;

    private Rdn[] elements;
    /**
     * This is set once per instance, and toASN1Primitive returns this same object on every call.
     */
    private DERSequence encoding;
    /**
     * A separate flag is kept because a computed hash of 0 would otherwise look as if no hash had
     * been computed.
     */
    private boolean hashed;
    private int cachedHash;

    private PairSet(NameStyle alg, ASN1Sequence seq)
    {
        this.handler = alg;
        // The array is sized from seq.size(), so the loop fills every slot and count ends equal to
        // the length.
        this.elements = new Rdn[seq.size()];
        Enumeration e = seq.getObjects();
        // stays true while every element already was an Rdn
        boolean allRelativeNames = true;
        int count = 0;
        while (e.hasMoreElements())
        {
            Object el = e.nextElement();
            Rdn relativeName = Rdn.getInstance(el);
            // The identity test is true only when Rdn.getInstance returned its argument itself,
            // that is, when the element was already an Rdn.
            allRelativeNames &= (relativeName == el);
            this.elements[count++] = relativeName;
        }

        // If any element had to be converted, the encoding is rebuilt from the converted Rdn
        // array. Otherwise the original sequence is put into DER form.
        if (!allRelativeNames)
        {
            this.encoding = new DERSequence(this.elements);
        }
        else
        {
            this.encoding = DERSequence.convert(seq);
        }
    }

    /**
     * A null argument yields null. A non-sequence makes ASN1Sequence.getInstance throw.
     */
    public static PairSet getInstance(Object obj)
    {
        if ((obj instanceof PairSet))
        {
            return (PairSet)obj;
        }
        else if (obj != null)
        {
            return new PairSet(ASN1Sequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        return encoding;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        // Accepts either another PairSet or a raw ASN1Sequence, so a parsed sequence can compare equal to
        // a PairSet.
        if (!(o instanceof PairSet) && !(o instanceof ASN1Sequence))
        {

            return false;
        }

        // This is the fast path: identical encodings count as equal without consulting the
        // handler.
        ASN1Primitive derO = ((ASN1Encodable)o).toASN1Primitive();
        if (this.toASN1Primitive().equals(derO))
        {
            return true;
        }
        try
        {
            // The other object is re-parsed with the default handler. Any exception during parsing
            // or comparison, such as an element that is not a set, makes equals return false.
            return handler.areEqual(this, new PairSet(ASN1Sequence.getInstance(((ASN1Encodable)o).toASN1Primitive())));
        }
        catch (Exception e)
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        if (hashed)
        {
            return cachedHash;
        }
        hashed = true;
        // The handler computes the hash only once per instance; later calls return the cached
        // value.
        cachedHash = handler.calculateHashCode(this);
        return cachedHash;
    }

    public Rdn[] getElements()
    {
        // Shallow copy: callers can reorder their array without affecting this set, but the
        // Rdn objects are shared.
        return elements.clone();
    }


    @Override
    public String toString()
    {
        return handler.toString(this);
    }

    /**
     * This constructor is used by getInstance and by equals.
     */
    private PairSet(ASN1Sequence seq)
    {
        this(defaultAlgorithm, seq);
    }
}
