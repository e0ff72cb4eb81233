// Stand-in for EasyFloat: when a float is shown (ALL_TIME: over every screen of the app, across apps when overlays are allowed).
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    ALL_TIME
}
