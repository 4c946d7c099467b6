/*
 * Listens to image requests but logs only failures, with their throwable, under the ImageCard tag;
 * start, success and cancellation do nothing.
 */
package com.mibenor.anilibriayou

import android.util.Log
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class AnimeImageListener : ImageRequest.Listener {
    override fun onError(request: ImageRequest, result: ErrorResult) {
        Log.e("ImageCard", "Error loading image", result.throwable)
    }

    override fun onCancel(request: ImageRequest) {
    }

    override fun onStart(request: ImageRequest) {
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
    }
}
