/*
 * A Gson-mapped model of boolean switches, single-letter values, and two nested objects of the
 * same shape. Every field uses a boxed type, so a key missing from the JSON leaves the field null
 * rather than false or zero. Callers that unbox the getters' results must handle null first, or
 * they get a NullPointerException.
 */
package com.ellerix.livecrickettv.cricketlive.ipllivecricket.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdvertiseNewModel {

    /**
     * Absent in the JSON means null here, not false.
     */
    @SerializedName("splash")
    @Expose
    public Boolean splash;

    @SerializedName("start")
    @Expose
    public Boolean start;

    @SerializedName("live")
    @Expose
    public Boolean live;

    @SerializedName("back")
    @Expose
    public Boolean back;

    @SerializedName("V")
    @Expose
    public Integer v;

    @SerializedName("C")
    @Expose
    public Long c;

    @SerializedName("P")
    @Expose
    public String p;

    @SerializedName("R")
    @Expose
    public String r;

    public F getF() {
        return f;
    }

    public void setF(F f) {
        this.f = f;
    }

    public G getG() {
        return g;
    }

    public void setG(G g) {
        this.g = g;
    }

    /**
     * A nested object read from key "F". Its type is the inner class F below.
     */
    @SerializedName("F")
    @Expose
    public F f;

    @SerializedName("G")
    @Expose
    public G g;

    public String getQu() {
        return qu;
    }

    public void setQu(String qu) {
        this.qu = qu;
    }

    public String getPr() {
        return pr;
    }

    public void setPr(String pr) {
        this.pr = pr;
    }

    public String getPp() {
        return pp;
    }

    public void setPp(String pp) {
        this.pp = pp;
    }

    public String getMg() {
        return mg;
    }

    public void setMg(String mg) {
        this.mg = mg;
    }

    public String qu,pr,pp,mg;

    public Boolean getSplash() {
        return splash;
    }

    public void setSplash(Boolean splash) {
        this.splash = splash;
    }

    public Boolean getStart() {
        return start;
    }

    public void setStart(Boolean start) {
        this.start = start;
    }

    public Boolean getLive() {
        return live;
    }

    public void setLive(Boolean live) {
        this.live = live;
    }

    public Boolean getBack() {
        return back;
    }

    public void setBack(Boolean back) {
        this.back = back;
    }

    public Integer getV() {
        return v;
    }

    public void setV(Integer v) {
        this.v = v;
    }

    public Long getC() {
        return c;
    }

    public void setC(Long c) {
        this.c = c;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }


    /**
     * A non-static inner class, so each instance is tied to an enclosing AdvertiseNewModel. Code
     * outside the model must create one through an outer instance. Its five fields come from the
     * keys B, I, N, O and R.
     */
    public class G{
        @SerializedName("B")
        @Expose
        public String b;

        @SerializedName("I")
        @Expose
        public String i;

        @SerializedName("N")
        @Expose
        public String n;

        @SerializedName("O")
        @Expose
        public String o;

        @SerializedName("R")
        @Expose
        public String r;

        public String getB() {
            return b;
        }

        public void setB(String b) {
            this.b = b;
        }

        public String getI() {
            return i;
        }

        public void setI(String i) {
            this.i = i;
        }

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }

        public String getO() {
            return o;
        }

        public void setO(String o) {
            this.o = o;
        }

        public String getR() {
            return r;
        }

        public void setR(String r) {
            this.r = r;
        }
    }



    /**
     * It has the same five keyed fields as G but is a separate type, so values of one cannot be
     * assigned to the other.
     */
    public class F{
        @SerializedName("B")
        @Expose
        public String b;

        @SerializedName("I")
        @Expose
        public String i;

        @SerializedName("N")
        @Expose
        public String n;

        @SerializedName("O")
        @Expose
        public String o;

        @SerializedName("R")
        @Expose
        public String r;

        public String getB() {
            return b;
        }

        public void setB(String b) {
            this.b = b;
        }

        public String getI() {
            return i;
        }

        public void setI(String i) {
            this.i = i;
        }

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }

        public String getO() {
            return o;
        }

        public void setO(String o) {
            this.o = o;
        }

        public String getR() {
            return r;
        }

        public void setR(String r) {
            this.r = r;
        }
    }


}
