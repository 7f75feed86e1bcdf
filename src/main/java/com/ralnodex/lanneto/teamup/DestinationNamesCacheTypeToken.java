/*
 * Supplies Gson the List<String> type needed to read the cached destination-name list back.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class DestinationNamesCacheTypeToken extends TypeToken<List<String>> {
   final AskLoadTask6 task;

   DestinationNamesCacheTypeToken(AskLoadTask6 askLoadTask) {
      super();
      this.task = askLoadTask;
   }
}
