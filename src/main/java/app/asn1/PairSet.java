package app.asn1;

import java.util.Enumeration;

import app.asn1.d_2;
import pb.b_2;
import za.a0_2;
import za.d0_2;
import za.f_2;
import za.g_2;
import za.t_2;
import za.w1_2;

/**
 * Set of PairList elements with equality, hashing and text delegated to the handler algorithm.
 */
public class PairSet
    extends t_2
    implements f_2
{
    private static d_2 defaultAlgorithm = b_2.Q;

    private d_2 handler;

    private PairList[] elements;
    private w1_2 encoding;
    private boolean hashed;
    private int cachedHash;

    private PairSet(d_2 alg, d0_2 seq)
    {
        this.handler = alg;
        this.elements = new PairList[seq.size()];
        Enumeration e = seq.F();
        // stays true while every element already was a PairList
        boolean isSorted = true;
        int count = 0;
        while (e.hasMoreElements())
        {
            Object el = e.nextElement();
            PairList dItm = PairList.getInstance(el);
            boolean eq = (dItm == el);
            isSorted &= eq;
            this.elements[count++] = dItm;
        }

        // If any element had to be converted, the encoding is rebuilt from the converted elements
        // so it matches what getElements returns; otherwise the input sequence is reused as is.
        if (!isSorted)
        {
            this.encoding = new w1_2(this.elements);
        }
        else
        {
            this.encoding = w1_2.M(seq);
        }
    }

    public static PairSet getInstance(Object obj)
    {
        if ((obj instanceof PairSet))
        {
            return (PairSet)obj;
        }
        else if (obj != null)
        {
            return new PairSet(d0_2.A(obj));
        }
        return null;
    }

    @Override
    public a0_2 e()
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
        // Accepts either another PairSet or a raw d0_2, so a parsed sequence can compare equal to
        // a PairSet.
        if (!(o instanceof PairSet) && !(o instanceof d0_2))
        {

            return false;
        }

        a0_2 derO = ((g_2)o).e();
        // Identical encodings are equal without consulting the handler.
        if (this.e().t(derO))
        {
            return true;
        }
        try
        {
            // Falls back to the handler on a freshly parsed copy; any parse or comparison failure
            // counts as not equal.
            return handler.a(this, new PairSet(d0_2.A(((g_2)o).e())));
        }
        catch (Exception e)
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Hash is computed once and reused; this holds because the elements array is never handed
        // out directly.
        if (hashed)
        {
            return cachedHash;
        }
        hashed = true;
        cachedHash = handler.c(this);
        return cachedHash;
    }

    public PairList[] getElements()
    {
        // Shallow copy: callers can reorder their array without affecting this set, but the
        // PairList objects are shared.
        return (PairList[])elements.clone();
    }


    @Override
    public String toString()
    {
        return handler.b(this);
    }

    private PairSet(d0_2 seq)
    {
        this(defaultAlgorithm, seq);
    }
}
