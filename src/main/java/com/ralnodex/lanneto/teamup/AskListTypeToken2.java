/*
 * Gives Gson the full List<Ask> type, lost to erasure, for reading cached asks from JSON.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.Ask;

import java.util.List;

class AskListTypeToken2 extends TypeToken<List<Ask>> {
   final AskLoadTask6 task;

   AskListTypeToken2(AskLoadTask6 askLoadTask) {
      super();
      this.task = askLoadTask;
   }
}
