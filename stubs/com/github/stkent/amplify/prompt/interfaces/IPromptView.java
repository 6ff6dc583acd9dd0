// Stand-in for Amplify 2.x (com.github.stkent:amplify), not served here.
// A view that can show the feedback prompt; Amplify.promptIfReady starts it at the opinion question.
package com.github.stkent.amplify.prompt.interfaces;

public interface IPromptView {
    void queryUserOpinion();
}
