/*
 * Result of the plans image list call, holding a list of CutedImage objects beside the
 * ResponseBase fields; the list is null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

/**
 * <br>类描述:攻略图片列表获取
 */
public class PlansImageListGetResponse extends ResponseBase{

	private List<CutedImage> CutedImages; 

	public List<CutedImage> getCutedImages() {
		return CutedImages;
	}

	public void setCutedImages(List<CutedImage> cutedImages) {
		CutedImages = cutedImages;
	}
}
