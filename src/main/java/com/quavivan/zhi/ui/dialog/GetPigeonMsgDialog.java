/*
 * Shows a pigeon message question with buttons to fetch another one or answer the current one, and
 * hands both actions to a GetPigEvent callback. Views are looked up once in onCreate, guarded by
 * init. showPigMsg stores the PigMsgBean, shows the dialog and then fills in the question text.
 */
package com.quavivan.zhi.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivan.zhi.R;
import com.quavivan.zhi.entity.PigMsgBean;

public class GetPigeonMsgDialog extends Dialog {
    /**
     * Stays true until initView has run; showPigMsg touches et_question only after it turns false.
     */
    boolean init = true;

    EditText et_question;

    private GetPigEvent pigEvent;

    private PigMsgBean pigMsgBean;
    public GetPigeonMsgDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.get_pigenon_msg_dialog);
        this.setCanceledOnTouchOutside(true);
        if (this.init) {
            this.initView();
            this.init = false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initView() {



        TextView tv_change = this.findViewById(R.id.tv_change);
        TextView tv_ans = this.findViewById(R.id.tv_ans);


        ImageView iv_del = this.findViewById(R.id.iv_del);

        iv_del.setOnClickListener(v -> dismiss());

         et_question = this.findViewById(R.id.et_question);


           // Fetching another message is left to the callback; the dialog does not change its own
           // text here.
           tv_change.setOnClickListener(v -> {
               if (pigEvent != null) {
                   pigEvent.getPigMsg();
               }
           });

            // Answering needs both a callback and a stored message, and sends only the question's
            // id.
            tv_ans.setOnClickListener(v -> {
                if (pigEvent != null) {
                    if (pigMsgBean != null) {
                        pigEvent.answerPigMsg(pigMsgBean.getQuestion().getId());
                    }
                }
            });




    }

    public GetPigEvent getPigEvent() {
        return pigEvent;
    }

    public void setPigEvent(GetPigEvent pigEvent) {
        this.pigEvent = pigEvent;
    }

    public PigMsgBean getPigMsgBean() {
        return pigMsgBean;
    }

    public void setPigMsgBean(PigMsgBean pigMsgBean) {
        this.pigMsgBean = pigMsgBean;
    }





    public interface GetPigEvent {
        public void getPigMsg( );
        public void answerPigMsg( String questionId);
    }

    public void showPigMsg(PigMsgBean pigMsgBean){
        this.pigMsgBean = pigMsgBean;
        // On the first call show() runs onCreate, which clears init, so the text below is set on
        // every call, including the first.
        show();
        if (!init){
            et_question.setText(pigMsgBean.getQuestion().getContent());
        }
    }


}
