package com.mivorio.dev804224.app973141;

import java.util.Arrays;

final class CategoryResolver {

    private CategoryResolver() {
    }

    /**
     * The screen's position in its list of screens, or -1 when the list does not name it.
     */
    static int getIndex(MivorioActivity activity) {
        return Arrays.asList(activity.getParentClassNamesArray()).indexOf(activity.getClass().getName());
    }
}
