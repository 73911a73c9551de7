package app.asn1;

import za.a0_2;
import za.d0_2;
import za.g_2;
import za.h_2;
import za.t_2;
import za.v_2;
import za.w1_2;

/**
 * Two-element wrapper: element 0 is the identifier, element 1 the value; encoding writes them back
 * in that same order.
 */
public class KeyValuePair
    extends t_2
{
    private v_2 identifier;
    private g_2 value;

    private KeyValuePair(d0_2 seq)
    {
        // A first element that is not a v_2 raises ClassCastException here; elements after index 1
        // are ignored.
        this.identifier = (v_2)seq.D(0);
        this.value = seq.D(1);
    }


    public static KeyValuePair getInstance(Object c)
    {
        if (c instanceof KeyValuePair)
        {
            return (KeyValuePair)c;
        }
        else if (c != null)
        {
            return new KeyValuePair(d0_2.A(c));
        }

        // Unlike PairList and PairSet, a null argument throws here instead of returning null.
        throw new IllegalArgumentException("null value in getInstance()");
    }

    @Override
    public a0_2 e()
    {
        h_2 vector = new h_2(2);
        vector.a(identifier);
        vector.a(value);
        return new w1_2(vector);
    }

    public v_2 getIdentifier()
    {
        return identifier;
    }

    public g_2 getValue()
    {
        return value;
    }
}
