/*
 * Through searchPanel.owner.activity, the task switches back to the result fragment and restores
 * the search button's label when it runs.
 */
package com.ralnodex.lanneto.activity;

class SearchResetRunnable implements Runnable {

    final SearchPanel searchPanel;

    SearchResetRunnable(SearchPanel searchPanel) {
        this.searchPanel = searchPanel;
    }

    @Override
    public void run() {
        searchPanel.owner.activity.showResultFragment();
        searchPanel.owner.activity.searchButton.setText("搜索");
    }

}
