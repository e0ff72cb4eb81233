// Stand-in for EasyFloat: where a dragged float settles (RESULT_HORIZONTAL: the nearer left or right edge).
package com.lzf.easyfloat.enums;

public enum SidePattern {
    RESULT_HORIZONTAL
}
