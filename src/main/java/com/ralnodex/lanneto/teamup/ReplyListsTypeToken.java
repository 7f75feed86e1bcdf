/*
 * Carries the nested List<List<AskReply>> type so Gson can rebuild cached per-ask reply lists from
 * JSON.
 */
package com.ralnodex.lanneto.teamup;

import com.google.gson.reflect.TypeToken;
import com.lanneto.http.rq.AskReply;

import java.util.List;

class ReplyListsTypeToken extends TypeToken<List<List<AskReply>>> {
   final AskLoadTask6 task;

   ReplyListsTypeToken(AskLoadTask6 askLoadTask) {
      super();
      this.task = askLoadTask;
   }
}
