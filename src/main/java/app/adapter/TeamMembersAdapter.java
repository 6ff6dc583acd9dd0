/*
 * RecyclerView adapter listing the members of one Team: one row per entry of team.getEquipo(),
 * showing email and status. Each holder keeps the member and team from its latest bind. Tapping a
 * row whose status is not "active" emits a team/sendInvitation event over the sync socket, with
 * the member's email, the team description and the team id. The emit happens only when
 * DocumentStore.instance, its store and that store's socket are all present; otherwise the tap
 * does nothing.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bita.sync.ArrayCallbackAdapter;
import app.bita.sync.DocumentStore;
import app.bita.sync.NoOpAction;
import app.bita.sync.Sync;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Team;
import com.talvilia.arqle.bitacoraconstruccion.modelos.TeamMember;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TeamMembersAdapter extends RecyclerView.Adapter{
    @NotNull
    public Team team;

    public int getItemCount() {
        // The row count is the size of the equipo list, read on every call.
        return this.team.getEquipo().size();
    }

    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        TeamMembersAdapter.TeamMemberHolder holder_ = (TeamMembersAdapter.TeamMemberHolder)holder;
        Intrinsics.checkParameterIsNotNull(holder_, "holder");
        // The cast throws ClassCastException if the list holds an element of another type.
        TeamMember member = (TeamMember)this.team.getEquipo().get(position);
        Intrinsics.checkParameterIsNotNull(member, "m");
        holder_.member = member;
        // Refreshing team here matters when the adapter's team was replaced after this holder was
        // created.
        holder_.team = this.team;
        View itemView = holder_.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextView email = (TextView) itemView.findViewById(R.id.item_list_team_member_email);
        Intrinsics.checkExpressionValueIsNotNull(email, "itemView.item_list_team_member_email");
        email.setText((CharSequence)member.getEmail());
        itemView = holder_.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextView status = (TextView) itemView.findViewById(R.id.item_list_team_member_status);
        Intrinsics.checkExpressionValueIsNotNull(status, "itemView.item_list_team_member_status");
        // The status is shown as it is; the click listener compares the same value against
        // "active".
        status.setText((CharSequence)member.getStatus());
    }

    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_team_member, parent, false);
        Team team = this.team;
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        // Every holder starts with the adapter's team as it is when the holder is created, and
        // each bind points it to the team shown now.
        return new TeamMembersAdapter.TeamMemberHolder(team, v);
    }

    public TeamMembersAdapter(@NotNull Team team) {
        super();
        Intrinsics.checkParameterIsNotNull(team, "team");
        this.team = team;
    }

    public static final class TeamMemberHolder extends RecyclerView.ViewHolder{
        /**
         * Null until the first bind; the click listener checks for that before doing anything.
         */
        public TeamMember member;
        @NotNull
        public Team team;

        public TeamMemberHolder(@NotNull Team team, @NotNull View itemView){
            super(itemView);
            Intrinsics.checkParameterIsNotNull(team, "team");
            Intrinsics.checkParameterIsNotNull(itemView, "v");
            this.team = team;
            itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(@Nullable View view) {
                    TeamMember member = TeamMembersAdapter.TeamMemberHolder.this.member;
                    // Sends the invitation again to members that are not active yet
                    if (member != null && !Intrinsics.areEqual(String.valueOf(member.getStatus()), "active")) {
                        String email = member.getEmail();
                        String descripcion = TeamMembersAdapter.TeamMemberHolder.this.team.getDescripcion();
                        String proyectoId = TeamMembersAdapter.TeamMemberHolder.this.team.get_id().toString();
                        // NoOpAction.instance is the callback handed over with the emit, wrapped
                        // in an ArrayCallbackAdapter.
                        NoOpAction cb = NoOpAction.instance;
                        Intrinsics.checkParameterIsNotNull(email, "email");
                        Intrinsics.checkParameterIsNotNull(descripcion, "proyecto_descripcion");
                        Intrinsics.checkParameterIsNotNull(proyectoId, "proyecto_id");
                        Intrinsics.checkParameterIsNotNull(cb, "cb");
                        // Any link in this chain may be null; the nested checks skip the emit
                        // rather than throw when one is missing.
                        DocumentStore store = DocumentStore.instance;
                        if (store != null) {
                            Sync sync = store.getStore();
                            if (sync != null) {
                                io.socket.client.Socket socket = sync.getSocket();
                                if (socket != null) {
                                    // Arguments go in the order email, description, project id,
                                    // then the wrapped callback last.
                                    socket.emit("team/sendInvitation", email, descripcion, proyectoId, new ArrayCallbackAdapter(cb));
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
