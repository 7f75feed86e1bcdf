/*
 * Lets Gson read the cached destination names as a List<String>, keeping the generic argument.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class DestinationNamesTypeToken extends TypeToken<List<String>> {
   final AskLoadTask6 task;

   DestinationNamesTypeToken(AskLoadTask6 askLoadTask) {
      super();
      this.task = askLoadTask;
   }
}
