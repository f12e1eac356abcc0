package com.qualeren.keyboard.brandLogoButton;

import androidx.fragment.app.b1_2;

/** The brand logo button's graph: the app-wide graph and the link the logo opens. */
public final class BrandLogoComponent {
    public BrandLogoComponent self;
    public b1_2 module;
    public Object appComponent;
    /** The link the logo opens. */
    public String action;
}
