// Stand-in for Banner (com.youth.banner), which no registry serves: only the members this app calls.
// Banner styles: NOT_INDICATOR shows the pages alone.
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
}
