/*
 * Declares the one method through which the component hands out an OrderViewModel.
 */
package com.mirovel.android.vakifbank.order.entry;

public interface PageComponent {

    OrderViewModel get();


}
