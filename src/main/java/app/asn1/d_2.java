package app.asn1;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameStyle;

/**
 * The style a PairSet uses for equality, hash code and text: handed on to a BouncyCastle name
 * style, which reads the same encoding as an X500Name.
 */
public class d_2
{
    private final X500NameStyle style;

    public d_2(X500NameStyle style)
    {
        this.style = style;
    }

    public boolean a(PairSet first, PairSet second)
    {
        return style.areEqual(X500Name.getInstance(first), X500Name.getInstance(second));
    }

    public String b(PairSet name)
    {
        return style.toString(X500Name.getInstance(name));
    }

    public int c(PairSet name)
    {
        return style.calculateHashCode(X500Name.getInstance(name));
    }
}
