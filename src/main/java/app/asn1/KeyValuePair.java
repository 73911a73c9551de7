/*
 * Represents a two-element ASN.1 sequence made of an object identifier and a value. getInstance
 * parses the sequence once into the two fields, and toASN1Primitive builds a fresh DER sequence
 * from them each time it is called.
 */
package app.asn1;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERSequence;

public class KeyValuePair
    extends ASN1Object
{
    private ASN1ObjectIdentifier identifier;
    /**
     * Any ASN1Encodable is accepted here, with no check on its type.
     */
    private ASN1Encodable value;

    private KeyValuePair(ASN1Sequence seq)
    {
        // A first element that is not an ASN1ObjectIdentifier raises ClassCastException here; elements after index 1
        // are ignored.
        this.identifier = (ASN1ObjectIdentifier)seq.getObjectAt(0);
        // A sequence with fewer than two elements makes getObjectAt throw, so a one-element input
        // fails here.
        this.value = seq.getObjectAt(1);
    }


    /**
     * An existing KeyValuePair is returned as the same object. Any other non-null argument goes
     * through ASN1Sequence.getInstance, which throws if the object cannot be read as a sequence.
     */
    public static KeyValuePair getInstance(Object obj)
    {
        if (obj instanceof KeyValuePair)
        {
            return (KeyValuePair)obj;
        }
        else if (obj != null)
        {
            return new KeyValuePair(ASN1Sequence.getInstance(obj));
        }

        // Unlike Rdn and PairSet, a null argument throws here instead of returning null.
        throw new IllegalArgumentException("null value in getInstance()");
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        // The capacity is 2 because there are two fields. The result is always DER, so an input
        // that arrived in another encoding re-encodes differently.
        ASN1EncodableVector vector = new ASN1EncodableVector(2);
        vector.add(identifier);
        vector.add(value);
        return new DERSequence(vector);
    }

    public ASN1ObjectIdentifier getIdentifier()
    {
        return identifier;
    }

    public ASN1Encodable getValue()
    {
        return value;
    }
}
