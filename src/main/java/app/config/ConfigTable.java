package app.config;

import app.analytics.model.AttributionData;
import app.startup.support.Counter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import decryption.StringDecryptor;

public abstract class ConfigTable {
    public static final List<AttributionData> entries;
    static {
        List<AttributionData> tmp = new ArrayList<>();
        AttributionData atadata1 = new AttributionData();
        String creative1 = StringDecryptor.decode("","");
        try {
            Calendar calendar = Calendar.getInstance();
            Date date = calendar.getTime();
        } catch (Exception e) {
        }
        atadata1.creative = creative1;
        StringDecryptor.decode("","").toLowerCase().replace(StringDecryptor.decode("",""), StringDecryptor.decode("",""));
        tmp.add(atadata1);
        AttributionData atadata2 = new AttributionData(
                StringDecryptor.decode("",""), StringDecryptor.decode("","")
                , StringDecryptor.decode("","")
        );
        Counter.increment(660);
        tmp.add(atadata2);
        AttributionData atadata3 = new AttributionData(
                StringDecryptor.decode("","")
                ,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                Boolean.TRUE,
                Boolean.FALSE
        );
        tmp.add(atadata3);
        AttributionData atadata4 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
                ,
                StringDecryptor.decode("",""),
                Boolean.TRUE,
                Boolean.FALSE
        );
        tmp.add(atadata4);
        AttributionData atadata5 = new AttributionData(
                null,
                null,
                null,
                null,
                Boolean.TRUE,
                Boolean.TRUE,
                StringDecryptor.decode("","")
        );
        tmp.add(atadata5);
        AttributionData atadata6 = new AttributionData(
                StringDecryptor.decode("",""), StringDecryptor.decode("","")
                ,
                StringDecryptor.decode("","")
                ,
                StringDecryptor.decode("",""),
                Boolean.TRUE,
                Boolean.FALSE
        );
        tmp.add(atadata6);
        AttributionData atadata7 = new AttributionData(
                StringDecryptor.decode("",""), StringDecryptor.decode("","")
                ,
                StringDecryptor.decode("","")
                ,
                StringDecryptor.decode("",""),
                Boolean.TRUE,
                Boolean.FALSE
        );
        tmp.add(atadata7);
        AttributionData atadata8 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                Boolean.TRUE,
                Boolean.TRUE
        );
        tmp.add(atadata8);
        AttributionData atadata9 = new AttributionData(
                StringDecryptor.decode("",""), StringDecryptor.decode("","")
                ,
                StringDecryptor.decode("",""),
                null,
                Boolean.TRUE,
                Boolean.TRUE
        );
        tmp.add(atadata9);
        AttributionData atadata10 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                Boolean.TRUE,
                Boolean.TRUE
        );
        tmp.add(atadata10);
        AttributionData atadata11 = new AttributionData(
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
        tmp.add(atadata11);
        AttributionData atadata12 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                Boolean.TRUE,
                Boolean.TRUE
        );
        tmp.add(atadata12);
        AttributionData atadata13 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                Boolean.TRUE,
                Boolean.TRUE
        );
        tmp.add(atadata13);
        AttributionData atadata14 = new AttributionData(
                StringDecryptor.decode("",""), StringDecryptor.decode("","")
                ,
                StringDecryptor.decode("",""),
                null,
                Boolean.TRUE,
                null,
                StringDecryptor.decode("","")
        );
        tmp.add(atadata14);
        AttributionData atadata15 = new AttributionData(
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
        tmp.add(atadata15);
        AttributionData atadata16 = new AttributionData(
                StringDecryptor.decode("",""), StringDecryptor.decode("","")
                , StringDecryptor.decode("","")
                , null,
                Boolean.TRUE,
                Boolean.FALSE,
                StringDecryptor.decode("","")
                ,
                StringDecryptor.decode("","")
        );
        tmp.add(atadata16);
        AttributionData atadata17 = new AttributionData(
                StringDecryptor.decode("",""), StringDecryptor.decode("","")
                , StringDecryptor.decode("","")
                , StringDecryptor.decode("",""),
                Boolean.TRUE,
                Boolean.FALSE
        );
        tmp.add(atadata17);
        AttributionData atadata18 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                Boolean.TRUE,
                Boolean.TRUE
        );
        tmp.add(atadata18);
        AttributionData atadata19 = new AttributionData(
                StringDecryptor.decode("",""), StringDecryptor.decode("","")
                , StringDecryptor.decode("","")
                , StringDecryptor.decode("",""),
                Boolean.TRUE,
                Boolean.TRUE
        );
        tmp.add(atadata19);
        AttributionData atadata20 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                Boolean.FALSE,
                Boolean.FALSE
        );
        String creative20 = StringDecryptor.decode("","");
        try {
            Calendar calendar = Calendar.getInstance();
            Date date = calendar.getTime();
        } catch (Exception e) {
        }
        atadata20.creative = creative20;
        StringDecryptor.decode("","").toLowerCase().replace(StringDecryptor.decode("",""), StringDecryptor.decode("",""));
        tmp.add(atadata20);
        AttributionData atadata21 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                Boolean.TRUE,
                Boolean.FALSE,
                null,
                StringDecryptor.decode("","")
        );
        tmp.add(atadata21);
        AttributionData atadata22 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                Boolean.FALSE,
                Boolean.FALSE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        tmp.add(atadata22);
        AttributionData atadata23 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                Boolean.TRUE,
                Boolean.TRUE,
                null,
                StringDecryptor.decode("","")
        );
        tmp.add(atadata23);
        AttributionData atadata24 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                Boolean.FALSE,
                Boolean.FALSE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        tmp.add(atadata24);
        AttributionData atadata25 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                Boolean.TRUE,
                Boolean.FALSE,
                null,
                StringDecryptor.decode("","")
        );
        tmp.add(atadata25);
        AttributionData atadata26 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                Boolean.TRUE,
                Boolean.TRUE,
                null
        );
        tmp.add(atadata26);
        AttributionData atadata27 = new AttributionData(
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
        tmp.add(atadata27);
        AttributionData atadata28 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                null,
                Boolean.FALSE,
                Boolean.TRUE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        tmp.add(atadata28);
        AttributionData atadata29 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                null,
                Boolean.TRUE,
                Boolean.FALSE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        tmp.add(atadata29);
        AttributionData atadata30 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                null,
                Boolean.TRUE,
                Boolean.FALSE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        tmp.add(atadata30);
        AttributionData atadata31 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                null,
                Boolean.FALSE,
                Boolean.TRUE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        tmp.add(atadata31);
        AttributionData atadata32 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                null,
                Boolean.TRUE,
                Boolean.FALSE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        tmp.add(atadata32);
        AttributionData atadata33 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                null,
                Boolean.TRUE,
                Boolean.FALSE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        tmp.add(atadata33);
        AttributionData atadata34 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                null,
                Boolean.TRUE,
                Boolean.FALSE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        tmp.add(atadata34);
        AttributionData atadata35 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                Boolean.TRUE,
                Boolean.FALSE,
                null,
                StringDecryptor.decode("","")
        );
        tmp.add(atadata35);
        AttributionData atadata36 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                null,
                Boolean.FALSE,
                Boolean.TRUE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        tmp.add(atadata36);
        AttributionData atadata37 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                null,
                Boolean.FALSE,
                Boolean.TRUE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        tmp.add(atadata37);
        AttributionData atadata38 = new AttributionData(
                StringDecryptor.decode("",""),
                StringDecryptor.decode("",""),
                null,
                null,
                Boolean.FALSE,
                Boolean.TRUE,
                StringDecryptor.decode("",""),
                StringDecryptor.decode("","")
        );
        tmp.add(atadata38);
        // Fixed-size list backed by an array
        entries = Arrays.asList(tmp.toArray(new AttributionData[0]));
    }
}
