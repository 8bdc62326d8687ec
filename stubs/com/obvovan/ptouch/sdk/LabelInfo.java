// Stand-in for the label printer maker's SDK and the printer behind it (see README).
package com.obvovan.ptouch.sdk;

public class LabelInfo {
    public enum QL700 {
        W29H90, W62, W62H100;

        /** IDs count from 1 in declaration order. */
        public static QL700 valueFromID(int id) {
            return id > 0 && id <= values().length ? values()[id - 1] : null;
        }
    }
}
