/*
 * Download callback that hands its target File to FileResponseHandler. Both callbacks are empty,
 * so neither a finished nor a failed download changes the chat view or tells the user.
 */
package com.ralnodex.lanneto.activity;

import java.io.File;

import org.apache.http.Header;

import com.ralnodex.lanneto.http.FileResponseHandler;

class FileDownloadHandler extends FileResponseHandler {
  final ShoppingVipPcustomerServiceActivity activity;

  FileDownloadHandler(ShoppingVipPcustomerServiceActivity activity, File file) {
    super(file);
    this.activity = activity;
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, File response) {
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, Throwable error,
      File response) {
  }
}
