/*
 * The poster view gets a QR code URL to show, or an error.
 */
package com.galronix.shoppingguide.page.detail.contract;

public interface GoodsSharePosterContract {
    interface PosterView {
        void showQrCode(String qrCodeUrl);

        void showErrorQrCode();
    }
}
