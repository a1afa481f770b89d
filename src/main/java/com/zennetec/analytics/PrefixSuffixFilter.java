/*
 * Accepts file names that start with the prefix and end with the suffix. A null part puts no limit
 * on that end of the name, and with both null nothing is accepted.
 */
package com.zennetec.analytics;

import java.io.File;
import java.io.FilenameFilter;

final class PrefixSuffixFilter
    implements FilenameFilter
{

    public PrefixSuffixFilter(String prefix, String suffix)
    {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    /**
     * Only the name is tested, and the directory argument is unused.
     */
    public boolean accept(File f, String s)
    {
        if(prefix == null && suffix == null) {
            return false;
        }
        if(prefix == null) {
            return s.endsWith(suffix);
        }
        if(suffix == null) {
            return s.startsWith(prefix);
        } else {
            return s.startsWith(prefix) && s.endsWith(suffix);
        }
    }

    private String prefix;
    private String suffix;
}
