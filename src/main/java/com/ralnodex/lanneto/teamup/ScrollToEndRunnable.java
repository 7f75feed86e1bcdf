package com.ralnodex.lanneto.teamup;

class ScrollToEndRunnable implements Runnable {
    final ScrollToEndOnTouchListener host;

    ScrollToEndRunnable(ScrollToEndOnTouchListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        // ScrollView clamps the offset, so passing the content's height scrolls as far down as the
        // content allows.
        host.host.scrollView.scrollTo(0, host.host.scrollView.getChildAt(0).getHeight());
    }
}
