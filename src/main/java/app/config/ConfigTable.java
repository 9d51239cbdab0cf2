/*
 * Builds, once when the class is initialized, a table of 38 AttributionData records and publishes
 * it through the static entries field. The static block creates each record either with the
 * no-argument constructor followed by a direct write to its creative field, or with one of several
 * constructor overloads taking three to nine arguments. Those arguments come from
 * StringDecryptor.decode calls, literal nulls and Boolean.TRUE or Boolean.FALSE. Records are
 * appended to a temporary ArrayList in entry-number order and then copied into an array-backed
 * list, so entries.get(i) is the record built as entry(i+1), e.g. entries.get(0) is entry1 and
 * entries.get(37) is entry38. There are no methods; the one static field is the only state, and
 * the JVM assigns it before any outside code can read it.
 */
package app.config;

import app.analytics.model.AttributionData;
import app.startup.support.Counter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import decryption.StringDecryptor;

/**
 * Declared abstract and given no instance members, so it is only a holder for the static table;
 * touching ConfigTable.entries for the first time is what triggers the whole static block below.
 */
public abstract class ConfigTable {
    /**
     * Assigned exactly once, at the end of the static block; the reference is final, but the
     * AttributionData objects inside it are shared by every reader, so a write to one of their
     * fields, as the block itself does with creative, is seen everywhere.
     */
    public static final List<AttributionData> entries;
    static {
        // Collects records in the order they are added; if any decode call or constructor below
        // throws, the static block aborts, the first access fails with
        // ExceptionInInitializerError, later accesses fail with NoClassDefFoundError, and entries
        // is never assigned.
        List<AttributionData> tmp = new ArrayList<>();
        // entry1 is the only record built with the no-argument constructor, so any field other
        // than creative keeps whatever that constructor leaves in it.
        AttributionData entry1 = new AttributionData();
        String creative1 = StringDecryptor.decode("","");
        try {
            Calendar.getInstance().getTime();
        } catch (Exception e) {
        }
        // Writes the value decoded just above straight into the public creative field, because the
        // no-argument constructor takes no value for it.
        entry1.creative = creative1;
        StringDecryptor.decode("","").toLowerCase().replace(StringDecryptor.decode("",""), StringDecryptor.decode("",""));
        // entry1 is added first, so it sits at index 0 of entries.
        tmp.add(entry1);
        // The only three-argument construction in the table; which overload runs is chosen by the
        // argument types at compile time.
        AttributionData entry2 = new AttributionData(
                StringDecryptor.decode("",""), StringDecryptor.decode("","")
                , StringDecryptor.decode("","")
        );
        // Called once per class initialization, after entry2 is constructed and before it is
        // added; an exception here would abort the block as described above and leave entry2 out
        // of any list.
        Counter.increment(660);
        tmp.add(entry2);
        // Six arguments, four decoded strings followed by two Boolean flags; entries 4, 6, 7, 17,
        // 19 and 20 use this same argument layout.
        AttributionData entry3 = new AttributionData(
                StringDecryptor.decode("","")
                ,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                Boolean.TRUE,
                Boolean.FALSE
        );
        tmp.add(entry3);
        AttributionData entry4 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
                ,
                StringDecryptor.decode("",""),
                Boolean.TRUE,
                Boolean.FALSE
        );
        tmp.add(entry4);
        // Passes null for the first four arguments and only the two flags plus one decoded string,
        // so code reading entry5 (index 4) must handle those unset values.
        AttributionData entry5 = new AttributionData(
                null,
                null,
                null,
                null,
                Boolean.TRUE,
                Boolean.TRUE,
                StringDecryptor.decode("","")
        );
        tmp.add(entry5);
        AttributionData entry6 = new AttributionData(
                StringDecryptor.decode("",""), StringDecryptor.decode("","")
                ,
                StringDecryptor.decode("","")
                ,
                StringDecryptor.decode("",""),
                Boolean.TRUE,
                Boolean.FALSE
        );
        tmp.add(entry6);
        AttributionData entry7 = new AttributionData(
                StringDecryptor.decode("",""), StringDecryptor.decode("","")
                ,
                StringDecryptor.decode("","")
                ,
                StringDecryptor.decode("",""),
                Boolean.TRUE,
                Boolean.FALSE
        );
        tmp.add(entry7);
        // Same six-argument layout but with null in the fourth position; entries 9, 10, 12, 13 and
        // 18 repeat this pattern with both flags TRUE.
        AttributionData entry8 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                Boolean.TRUE,
                Boolean.TRUE
        );
        tmp.add(entry8);
        AttributionData entry9 = new AttributionData(
                StringDecryptor.decode("",""), StringDecryptor.decode("","")
                ,
                StringDecryptor.decode("",""),
                null,
                Boolean.TRUE,
                Boolean.TRUE
        );
        tmp.add(entry9);
        AttributionData entry10 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                Boolean.TRUE,
                Boolean.TRUE
        );
        tmp.add(entry10);
        // Eight arguments with null in the fourth and seventh positions; entry15 (index 14) has
        // the same shape but with both flags TRUE.
        AttributionData entry11 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
                ,
                null,
                Boolean.FALSE,
                Boolean.TRUE,
                null,
                StringDecryptor.decode("","")
        );
        tmp.add(entry11);
        AttributionData entry12 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                Boolean.TRUE,
                Boolean.TRUE
        );
        tmp.add(entry12);
        AttributionData entry13 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                Boolean.TRUE,
                Boolean.TRUE
        );
        tmp.add(entry13);
        // Seven arguments with the second flag passed as null rather than a Boolean, unlike every
        // other record here.
        AttributionData entry14 = new AttributionData(
                StringDecryptor.decode("",""), StringDecryptor.decode("","")
                ,
                StringDecryptor.decode("",""),
                null,
                Boolean.TRUE,
                null,
                StringDecryptor.decode("","")
        );
        tmp.add(entry14);
        AttributionData entry15 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
                ,
                null,
                Boolean.TRUE,
                Boolean.TRUE,
                null,
                StringDecryptor.decode("","")
        );
        tmp.add(entry15);
        // Eight arguments where both trailing positions hold decoded strings while the fourth is
        // null.
        AttributionData entry16 = new AttributionData(
                StringDecryptor.decode("",""), StringDecryptor.decode("","")
                , StringDecryptor.decode("","")
                , null,
                Boolean.TRUE,
                Boolean.FALSE,
                StringDecryptor.decode("","")
                ,
                StringDecryptor.decode("","")
        );
        tmp.add(entry16);
        AttributionData entry17 = new AttributionData(
                StringDecryptor.decode("",""), StringDecryptor.decode("","")
                , StringDecryptor.decode("","")
                , StringDecryptor.decode("",""),
                Boolean.TRUE,
                Boolean.FALSE
        );
        tmp.add(entry17);
        AttributionData entry18 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                Boolean.TRUE,
                Boolean.TRUE
        );
        tmp.add(entry18);
        AttributionData entry19 = new AttributionData(
                StringDecryptor.decode("",""), StringDecryptor.decode("","")
                , StringDecryptor.decode("","")
                , StringDecryptor.decode("",""),
                Boolean.TRUE,
                Boolean.TRUE
        );
        tmp.add(entry19);
        // Built with the six-argument constructor, yet its creative field is then overwritten
        // below, so whatever that constructor put there does not survive.
        AttributionData entry20 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                Boolean.FALSE,
                Boolean.FALSE
        );
        String creative20 = StringDecryptor.decode("","");
        try {
            Calendar.getInstance().getTime();
        } catch (Exception e) {
        }
        // Replaces the constructor-set creative value with creative20; as with entry1, this
        // assignment is the last write before the record is added.
        entry20.creative = creative20;
        StringDecryptor.decode("","").toLowerCase().replace(StringDecryptor.decode("",""), StringDecryptor.decode("",""));
        tmp.add(entry20);
        // Eight arguments with four decoded strings, two flags, a null and one more decoded
        // string; entries 23, 25 and 35 follow the same layout.
        AttributionData entry21 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                Boolean.TRUE,
                Boolean.FALSE,
                null,
                StringDecryptor.decode("","")
        );
        tmp.add(entry21);
        // Eight arguments with every string position filled; entry24 has the identical layout with
        // both flags FALSE.
        AttributionData entry22 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                Boolean.FALSE,
                Boolean.FALSE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        tmp.add(entry22);
        AttributionData entry23 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                Boolean.TRUE,
                Boolean.TRUE,
                null,
                StringDecryptor.decode("","")
        );
        tmp.add(entry23);
        AttributionData entry24 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                Boolean.FALSE,
                Boolean.FALSE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        tmp.add(entry24);
        AttributionData entry25 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                Boolean.TRUE,
                Boolean.FALSE,
                null,
                StringDecryptor.decode("","")
        );
        tmp.add(entry25);
        // Seven arguments ending in a null, which selects a different overload than a six-argument
        // call would.
        AttributionData entry26 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                Boolean.TRUE,
                Boolean.TRUE,
                null
        );
        tmp.add(entry26);
        // The only nine-argument construction; nulls in the third and fourth positions and three
        // decoded strings at the end.
        AttributionData entry27 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                null,
                Boolean.TRUE,
                Boolean.FALSE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        tmp.add(entry27);
        // From here through entry38 each record uses eight arguments: two decoded strings, nulls
        // in the third and fourth positions, two flags and two decoded strings; only the flag pair
        // varies between TRUE/FALSE and FALSE/TRUE.
        AttributionData entry28 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                null,
                Boolean.FALSE,
                Boolean.TRUE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        tmp.add(entry28);
        AttributionData entry29 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                null,
                Boolean.TRUE,
                Boolean.FALSE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        tmp.add(entry29);
        AttributionData entry30 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                null,
                Boolean.TRUE,
                Boolean.FALSE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        tmp.add(entry30);
        AttributionData entry31 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                null,
                Boolean.FALSE,
                Boolean.TRUE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        tmp.add(entry31);
        AttributionData entry32 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                null,
                Boolean.TRUE,
                Boolean.FALSE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        tmp.add(entry32);
        AttributionData entry33 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                null,
                Boolean.TRUE,
                Boolean.FALSE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        tmp.add(entry33);
        AttributionData entry34 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                null,
                Boolean.TRUE,
                Boolean.FALSE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        tmp.add(entry34);
        AttributionData entry35 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                Boolean.TRUE,
                Boolean.FALSE,
                null,
                StringDecryptor.decode("","")
        );
        tmp.add(entry35);
        AttributionData entry36 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                null,
                Boolean.FALSE,
                Boolean.TRUE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        tmp.add(entry36);
        AttributionData entry37 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                null,
                Boolean.FALSE,
                Boolean.TRUE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        tmp.add(entry37);
        AttributionData entry38 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                null,
                Boolean.FALSE,
                Boolean.TRUE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        // entry38 is the last record, at index 37, so tmp now holds 38 objects; the list built
        // from its array supports get and set, with set writing through to that array, while add
        // and remove throw UnsupportedOperationException, so a new record must be added inside
        // this block before the conversion, and appending at the end keeps every existing index
        // unchanged.
        tmp.add(entry38);
        // Fixed-size list backed by an array
        entries = Arrays.asList(tmp.toArray(new AttributionData[0]));
    }
}
