/*
 * Exercises PairSet, Rdn and KeyValuePair on X.500 names built with Bouncy Castle. It covers
 * reading the relative names of an encoding, null and empty inputs, and equality that follows the
 * name style instead of exact text.
 */
package app.asn1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.junit.Test;

public class PairSetTest {

    @Test
    public void readsTheSetsAndPairsOfAnEncodedName() throws Exception {
        X500Name name = new X500Name("CN=Ann+UID=7,O=Acme");
        PairSet set = PairSet.getInstance(name.getEncoded());
        // The encoded bytes and the ASN.1 primitive of the same name must give equal sets.
        assertEquals(set, PairSet.getInstance(name.toASN1Primitive()));
        Rdn[] lists = set.getElements();
        // CN=Ann+UID=7 is one multi-valued relative name and O=Acme is a second, so there are two
        // entries and the first holds two pairs.
        assertEquals(2, lists.length);
        assertTrue(lists[0].hasMultiple());
        assertFalse(lists[1].hasMultiple());
        assertEquals(2, lists[0].size());
        KeyValuePair first = lists[0].getFirst();
        assertEquals(BCStyle.CN, first.getIdentifier());
        assertEquals("Ann", ((ASN1String) first.getValue()).getString());
        assertEquals(BCStyle.UID, lists[0].getItems()[1].getIdentifier());
        // The plus sign between the pairs of one relative name must survive toString.
        assertEquals("CN=Ann+UID=7,O=Acme", set.toString());
    }

    @Test
    public void nullAndEmptyInputs() {
        assertNull(PairSet.getInstance(null));
        assertNull(Rdn.getInstance(null));
        // Unlike the other two factories, KeyValuePair rejects null with an exception.
        assertThrows(IllegalArgumentException.class, () -> KeyValuePair.getInstance(null));
        // An empty set makes an Rdn with no pairs, whose getFirst is null.
        assertNull(Rdn.getInstance(new DERSet()).getFirst());
    }

    @Test
    public void equalityAndHashFollowTheStyle() {
        PairSet set = PairSet.getInstance(new X500Name("CN=Ann,O=Acme"));
        // This name differs only in case, and the test expects equal sets and equal hashes.
        PairSet sameName = PairSet.getInstance(new X500Name("cn=ann,o=ACME"));
        assertEquals(set, sameName);
        assertEquals(set.hashCode(), sameName.hashCode());
        assertEquals(set, new X500Name("CN=Ann,O=Acme").toASN1Primitive());
        assertNotEquals(set, PairSet.getInstance(new X500Name("CN=Bob,O=Acme")));
        // The set must differ from an ASN.1 value that is not a name, and from a plain String of
        // the same text.
        assertNotEquals(set, new DERSequence(new ASN1Integer(1)));
        assertNotEquals(set, "CN=Ann,O=Acme");
    }
}
