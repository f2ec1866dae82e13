/*
 * Holds the parsed package blacklist as a list of entries, each with a package name, a list of key
 * strings and a notOpen flag; there are only getters, so something outside this class sets the
 * private fields.
 */
package com.bralaro.killprocess;

import java.util.List;

/**
 * The blacklist that the list server answers: {"pkgList":[{"pkg":…,"key":[…],"notOpen":…}]}.
 */
public class PackageKey {
    private List<PkgInfo> pkgList;

    public List<PkgInfo> getPkgList() {
        return this.pkgList;
    }

    public static class PkgInfo {
        private String pkg;
        private List<String> key;
        private boolean notOpen;

        public String getPkg() {
            return this.pkg;
        }

        public List<String> getKey() {
            return this.key;
        }

        public boolean getNotOpen() {
            return this.notOpen;
        }
    }
}
