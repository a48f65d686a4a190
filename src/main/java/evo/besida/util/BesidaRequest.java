/*
 * Builds an outgoing chat request through RequestBuilder and turns it into a bracketed frame with
 * asString. The frame holds the method, a metadata object, positional args and named args. The
 * builder checks that method, metadata and args are set before it constructs the request. Once
 * built, the request exposes its request id so ResponseParser can match incoming results back to
 * it. Each call to asString also bumps a send counter.
 */
package evo.besida.util;

import evo.besida.model.ParamModel;

import java.security.InvalidParameterException;

public class BesidaRequest {
    private String            mMethod;
    private ParamModel        mMetaData;
    private ParamModel[]      mArgs;
    private ParamModel[]      mNamedArg;
    private int amountSent;

    private BesidaRequest(String mMethod, ParamModel mMetaData, ParamModel[] mArgs, ParamModel[] mNamedArg) {
        this.mMethod = mMethod;
        this.mMetaData = mMetaData;
        this.mArgs = mArgs;
        this.mNamedArg = mNamedArg;
    }

    /**
     * Returns the metadata value only when its key is request_id, which is the form
     * RequestBuilder.requestId produces; any other metadata yields -1. The cast expects an Integer
     * value.
     */
    public int getRequestId(){
         if(mMetaData != null && mMetaData.getKey().equals("request_id")){
             return (Integer) mMetaData.getValue();
         }else{
             return -1;
         }
    }

    public String getMethod() {
        return mMethod;
    }

    public ParamModel getMetaData() {
        return mMetaData;
    }

    public ParamModel[] getArgs() {
        return mArgs;
    }

    public ParamModel[] getNamedArgs() {
        return mNamedArg;
    }

    public int getAmountSent() {
        return amountSent;
    }

    /**
     * Example: method chat.v2.history, args a and b, and no named args give
     * ["chat.v2.history",{meta},[a,b],{}], where each part is rendered by ParamModel.toString.
     */
    public String asString() {
        StringBuilder builder = new StringBuilder("[");
        builder.append("\"").append(mMethod).append("\",");
        builder.append("{");
        builder.append(mMetaData.toString());
        builder.append("}");
        builder.append(",").append("[");
        for (int i = 0; i < mArgs.length; i++){
            builder.append(mArgs[i].toString());
            // Puts a comma between elements and none after the last, so a single arg yields [a]
            // and no args yield [].
            if (i < mArgs.length-1 && mArgs.length > 1) builder.append(",");
        }
        builder.append("]");
        builder.append(",");
        if (mNamedArg.length > 0)
        {
            builder.append("{");
            for (ParamModel paramModel : mNamedArg)
                builder.append(paramModel.toString()).append(",");
            // Removes the trailing comma the loop leaves; the length check above ensures at least
            // one comma was written.
            builder.deleteCharAt(builder.length() - 1);
            builder.append("}");
        } else {
            builder.append("{}");
        }
        builder.append("]");

        // Every call counts as a send, even one made only for logging.
        amountSent++;
        return builder.toString();
    }

    public static class RequestBuilder {
        private String mMethod;
        private ParamModel mMetaData;
        /**
         * Empty arrays let asString loop without null checks when args or namedArg is never
         * called.
         */
        private ParamModel[] mArgs = new ParamModel[0];
        private ParamModel[] mNamedArg = new ParamModel[0];

        public static RequestBuilder newBuilder() {
            return new RequestBuilder();
        }

        public RequestBuilder method(String method) {
            mMethod = method;
            return this;
        }

        public RequestBuilder metaData(ParamModel metaData){
            mMetaData = metaData;
            return this;
        }

        /**
         * Replaces whatever metaData set earlier with a request_id pair, the only shape
         * getRequestId recognises.
         */
        public RequestBuilder requestId(int requestId){
            mMetaData = new ParamModel("request_id", requestId);
            return this;
        }

        public RequestBuilder args(ParamModel... args) {
            mArgs = args;
            return this;
        }

        public RequestBuilder namedArg(ParamModel... namedArg) {
            mNamedArg = namedArg;
            return this;
        }

        public BesidaRequest build() {
            checkParams();
            return new BesidaRequest(
                    mMethod,
                    mMetaData,
                    mArgs,
                    mNamedArg
            );
        }

        /**
         * Throws InvalidParameterException for a null method, metadata or args. Named args are not
         * checked here.
         */
        private void checkParams() {
            if (mMethod == null) throw new InvalidParameterException("Method param can't be null");
            if(mMetaData == null){
                throw new InvalidParameterException("Meta data can't be null");
            }
            if (mArgs == null) throw new InvalidParameterException("Args can't be null");
        }

    }
}
