/*
 * Declares an empty TitleFragment subclass with no behaviour of its own.
 */
package com.dorrivik.yqb.ui.fragment.order;

import com.dorrivik.yqb.ui.fragment.TitleFragment;

public class ConfirmMfdFra extends TitleFragment {
}
