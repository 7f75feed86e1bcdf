/*
 * Captures the generic type List<Ask> so Gson can rebuild the cached ask list from JSON.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.Ask;

import java.util.List;

class AskCacheTypeToken extends TypeToken<List<Ask>> {
   final AskLoadTask6 task;

   AskCacheTypeToken(AskLoadTask6 askLoadTask) {
      super();
      this.task = askLoadTask;
   }
}
