package app.asn1;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameStyle;

/**
 * The style a PairSet uses for equality, hash code and text: handed on to a BouncyCastle name
 * style, which reads the same encoding as an X500Name.
 */
public class NameStyle
{
    private final X500NameStyle style;

    public NameStyle(X500NameStyle style)
    {
        this.style = style;
    }

    public boolean areEqual(PairSet first, PairSet second)
    {
        return style.areEqual(X500Name.getInstance(first), X500Name.getInstance(second));
    }

    public String toString(PairSet name)
    {
        return style.toString(X500Name.getInstance(name));
    }

    public int calculateHashCode(PairSet name)
    {
        return style.calculateHashCode(X500Name.getInstance(name));
    }
}
